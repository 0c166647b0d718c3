package com.torvira.baarnet.viewModel.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the map key of {@link AddAddressViewModel} for the Hilt view model key set.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AddAddressViewModelKeys implements Factory<String> {
  public static String provideKey() {
    // Passes the module's key through Preconditions.checkNotNullFromProvides unchanged in content.
    return Preconditions.checkNotNullFromProvides(AddAddressViewModelModules.KeyModule.provide());
  }

  public static AddAddressViewModelKeys create() {
    // Always returns the one shared instance; the factory holds no state.
    return KeyHolder.getInstance();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class KeyHolder {
    public static final AddAddressViewModelKeys INSTANCE = new AddAddressViewModelKeys();

    public static AddAddressViewModelKeys getInstance() {
      return INSTANCE;
    }
  }
}
