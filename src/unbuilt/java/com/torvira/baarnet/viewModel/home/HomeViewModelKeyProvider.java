package com.torvira.baarnet.viewModel.home;

import wh.e_2;
import wh.h_2;
import wh.p_2;
import wh.r_2;
import wh.s_2;

/**
 * Stateless provider of the key string, so one shared instance is enough.
 */
@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class HomeViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static HomeViewModelKeyProvider create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // Reads the name from the module so both places share one string.
    return p_2.f(HomeViewModelHiltModule.HomeViewModelKey.getClassName());
  }

  public static final class Holder {
    public static final HomeViewModelKeyProvider INSTANCE = new HomeViewModelKeyProvider();

    public static HomeViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
