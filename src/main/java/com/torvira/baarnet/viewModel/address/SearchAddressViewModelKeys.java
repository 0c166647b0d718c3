/*
 * Supplies SearchAddressViewModel's key string as a Factory. provideKey null-checks the value from
 * KeyModule.provide, and get returns it. create always returns the one instance in KeyHolder
 * rather than building a new factory.
 */
package com.torvira.baarnet.viewModel.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the map key of {@link SearchAddressViewModel} for the Hilt view model key set.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SearchAddressViewModelKeys implements Factory<String> {
  public static String provideKey() {
    // The null check fails right away on a null result; provide returns a constant string.
    return Preconditions.checkNotNullFromProvides(SearchAddressViewModelModules.KeyModule.provide());
  }

  public static SearchAddressViewModelKeys create() {
    return KeyHolder.getInstance();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class KeyHolder {
    /**
     * Created when KeyHolder is first used; with no state, one instance serves every create call.
     */
    public static final SearchAddressViewModelKeys INSTANCE = new SearchAddressViewModelKeys();

    public static SearchAddressViewModelKeys getInstance() {
      return INSTANCE;
    }
  }
}
