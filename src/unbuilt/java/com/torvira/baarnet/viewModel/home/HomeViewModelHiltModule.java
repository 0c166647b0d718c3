package com.torvira.baarnet.viewModel.home;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import rg.h_2;
import rg.i_2;

import tg.e_2;

import yh.d_2;

/**
 * Ties both nested binding classes to HomeViewModel.
 */
@hh.a_2(
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @h_2
  @e_2(vg.f_2.class)
  public abstract static class HomeViewModelBinds {
    /**
     * This key string must equal the value returned by HomeViewModelKey, or the map lookup by name
     * fails.
     */
    @rg.a_2
    @d_2
    @yh.h_2("com.torvira.baarnet.viewModel.home.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(HomeViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @h_2
  @e_2(vg.b_2.class)
  public static final class HomeViewModelKey {
    @HiltViewModelMap.KeySet
    @yh.e_2
    @i_2
    public static String getClassName() {
      // Must stay the fully qualified name of HomeViewModel; moving or renaming the class requires
      // changing it here.
      return "com.torvira.baarnet.viewModel.home.HomeViewModel";
    }
  }
}
