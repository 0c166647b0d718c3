/*
 * Registers GiftCardViewModel with Hilt's view-model lookup through two modules that must agree on
 * one string key, the view model's qualified class name. One binds the instance into
 * HiltViewModelMap in the view-model component; the other adds the key to the key set in the
 * activity-retained component.
 */
package giftcard.hilt;

import androidx.lifecycle.ViewModel;

import com.torvira.baarnet.viewModel.gift.GiftCardViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
   topLevelClass = GiftCardViewModel.class
)
public final class GiftCardViewModelModule {

    @InstallIn(ViewModelComponent.class)
    @Module
    public abstract static class ViewModelBindsModule {
        /**
         * This key must match provideKeyName's string exactly, or the map entry and the key set no
         * longer line up.
         */
        @StringKey("com.torvira.baarnet.viewModel.gift.GiftCardViewModel")
        @Binds
        @HiltViewModelMap
        @IntoMap
        public abstract ViewModel bind(GiftCardViewModel giftCardViewModel);
    }

    @InstallIn(ActivityRetainedComponent.class)
    @Module
    public static final class ViewModelKeyModule {
        @Provides
        @HiltViewModelMap.KeySet
        @IntoSet
        public static String provideKeyName() {
            return "com.torvira.baarnet.viewModel.gift.GiftCardViewModel";
        }
    }
}
