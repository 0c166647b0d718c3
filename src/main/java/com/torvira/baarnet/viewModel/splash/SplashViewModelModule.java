package com.torvira.baarnet.viewModel.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the map key of {@link SplashViewModel} for the Hilt view model key set; the factory
 * holds no state, so one shared instance serves all callers.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SplashViewModelModule implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static SplashViewModelModule create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // Throws if the provides method returns null; the one above always returns a constant.
    return Preconditions.checkNotNullFromProvides(SplashViewModelHiltModule.SplashViewModelKey.getClassName());
  }

  public static final class Holder {
    /**
     * Created when Holder is first used; class initialization makes this thread-safe without
     * locks.
     */
    public static final SplashViewModelModule INSTANCE = new SplashViewModelModule();

    public static SplashViewModelModule getInstance() {
      return INSTANCE;
    }
  }
}
