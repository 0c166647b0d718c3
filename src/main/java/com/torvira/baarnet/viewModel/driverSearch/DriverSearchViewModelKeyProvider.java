/*
 * Provides the DriverSearchViewModel class name to Hilt's view model key set, reading it from the
 * key module and wrapping the lookup in a non-null check before returning it.
 */
package com.torvira.baarnet.viewModel.driverSearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class DriverSearchViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DriverSearchViewModelKeyProvider create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws instead of passing on a null, so a null from getClassName
    // fails here rather than later in the key set.
    return Preconditions.checkNotNullFromProvides(DriverSearchViewModelHiltModule.DriverSearchViewModelKey.getClassName());
  }

  public static final class Holder {
    public static final DriverSearchViewModelKeyProvider INSTANCE = new DriverSearchViewModelKeyProvider();

    public static DriverSearchViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
