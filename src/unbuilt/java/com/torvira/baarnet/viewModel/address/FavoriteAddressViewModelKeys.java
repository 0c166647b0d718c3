package com.torvira.baarnet.viewModel.address;

import wh.p_2;
import wh.r_2;
import wh.s_2;
import wh.e_2;
import wh.h_2;

/**
 * Provides the map key of {@link FavoriteAddressViewModel} for the Hilt view model key set.
 */
@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class FavoriteAddressViewModelKeys implements h_2<String> {
  public static String provideKey() {
    // Reuses the module's key so both places keep one key value.
    return p_2.f(FavoriteAddressViewModelModules.KeyModule.provide());
  }

  public static FavoriteAddressViewModelKeys create() {
    // Always returns the one shared instance; the factory holds no state.
    return KeyHolder.getInstance();
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class KeyHolder {
    public static final FavoriteAddressViewModelKeys INSTANCE = new FavoriteAddressViewModelKeys();

    public static FavoriteAddressViewModelKeys getInstance() {
      return INSTANCE;
    }
  }
}
