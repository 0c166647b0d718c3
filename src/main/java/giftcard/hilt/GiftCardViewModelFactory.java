/*
 * Builds GiftCardViewModel instances: get pulls a GiftCardRepository from the held provider and
 * passes it to newInstance, which calls the constructor. Nothing is cached, so each get returns a
 * new view model with whatever repository the provider gives at that moment.
 */
package giftcard.hilt;

import com.torvira.baarnet.data.repository.GiftCardRepository;
import com.torvira.baarnet.viewModel.gift.GiftCardViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GiftCardViewModelFactory implements Factory<GiftCardViewModel> {
    /**
     * Queried once per get call.
     */
    public final Provider<GiftCardRepository> provider;

    public GiftCardViewModelFactory(Provider<GiftCardRepository> provider) {
        this.provider = provider;
    }

    @Override
    public GiftCardViewModel get() {
        return newInstance(this.provider.get());
    }

    public static GiftCardViewModelFactory create(Provider<GiftCardRepository> provider) {
        return new GiftCardViewModelFactory(provider);
    }

    public static GiftCardViewModel newInstance(GiftCardRepository giftCardRepository) {
        return new GiftCardViewModel(giftCardRepository);
    }
}
