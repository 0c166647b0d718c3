/*
 * Factory for the HiltViewModelMap key-set string: get returns the key from
 * GiftCardViewModelModule.ViewModelKeyModule after a not-null check. create always returns the one
 * shared instance held in SingletonHolder, since the factory has no state.
 */
package giftcard.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class ViewModelKeySetFactory implements Factory<String> {

    public static final class SingletonHolder {
        /**
         * Initialised when SingletonHolder is first touched, through create or instance.
         */
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

        public static ViewModelKeySetFactory instance() {
            return INSTANCE;
        }
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    public static ViewModelKeySetFactory create() {
        return SingletonHolder.instance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(GiftCardViewModelModule.ViewModelKeyModule.provideKeyName());
    }
}
