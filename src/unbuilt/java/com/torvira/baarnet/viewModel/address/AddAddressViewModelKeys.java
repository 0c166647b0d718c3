package com.torvira.baarnet.viewModel.address;

import wh.p_2;
import wh.r_2;
import wh.s_2;
import wh.e_2;
import wh.h_2;

/**
 * Provides the map key of {@link AddAddressViewModel} for the Hilt view model key set.
 */
@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class AddAddressViewModelKeys implements h_2<String> {
  public static String provideKey() {
    // Passes the module's key through p_2.f unchanged in content.
    return p_2.f(AddAddressViewModelModules.KeyModule.provide());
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
