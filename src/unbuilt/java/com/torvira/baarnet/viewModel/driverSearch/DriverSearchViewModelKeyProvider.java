package com.torvira.baarnet.viewModel.driverSearch;

import wh.e_2;
import wh.h_2;
import wh.p_2;
import wh.r_2;
import wh.s_2;

/**
 * Stateless provider of the key string; one shared instance is reused for every request.
 */
@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class DriverSearchViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DriverSearchViewModelKeyProvider create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // Reads the name from the module so the key set and map use one value.
    return p_2.f(DriverSearchViewModelHiltModule.DriverSearchViewModelKey.getClassName());
  }

  public static final class Holder {
    public static final DriverSearchViewModelKeyProvider INSTANCE = new DriverSearchViewModelKeyProvider();

    public static DriverSearchViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
