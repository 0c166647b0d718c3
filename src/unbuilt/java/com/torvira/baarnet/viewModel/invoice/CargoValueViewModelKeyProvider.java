package com.torvira.baarnet.viewModel.invoice;

import wh.h_2;
import wh.p_2;
import wh.r_2;
import wh.s_2;

/**
 * Stateless provider of the key string; a single shared instance serves all callers.
 */
@wh.e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class CargoValueViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static CargoValueViewModelKeyProvider create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // Reads the name from the module so the two sources cannot drift apart.
    return p_2.f(CargoValueViewModelHiltModule.CargoValueViewModelKey.getClassName());
  }

  public static final class Holder {
    public static final CargoValueViewModelKeyProvider INSTANCE = new CargoValueViewModelKeyProvider();

    public static CargoValueViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
