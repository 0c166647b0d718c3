package com.torvira.baarnet.viewModel.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the map key of {@link UserViewModel} for the Hilt view model key set; the factory
 * holds no state, so one shared instance serves all callers.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class UserViewModelModule implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static UserViewModelModule create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // Throws if the provides method returns null; the one above always returns a constant.
    return Preconditions.checkNotNullFromProvides(UserViewModelHiltModule.UserViewModelKey.getClassName());
  }

  public static final class Holder {
    /**
     * Created when Holder is first used; class initialization makes this thread-safe without
     * locks.
     */
    public static final UserViewModelModule INSTANCE = new UserViewModelModule();

    public static UserViewModelModule getInstance() {
      return INSTANCE;
    }
  }
}
