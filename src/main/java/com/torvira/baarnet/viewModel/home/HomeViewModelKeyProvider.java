/*
 * Returns the HomeViewModel class name for Hilt's view model key set; get and the static
 * provideKey both read the string from the key module and reject null.
 */
package com.torvira.baarnet.viewModel.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HomeViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static HomeViewModelKeyProvider create() {
    // The provider holds no state, so create hands out the one shared instance, which the holder
    // class builds on first use.
    return Holder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelHiltModule.HomeViewModelKey.getClassName());
  }

  public static final class Holder {
    public static final HomeViewModelKeyProvider INSTANCE = new HomeViewModelKeyProvider();

    public static HomeViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
