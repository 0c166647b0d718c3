package com.torvira.baarnet.viewModel.driverSearch;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import rg.h_2;
import rg.i_2;

import tg.e_2;

import yh.d_2;

/**
 * Ties both nested binding classes to DriverSearchViewModel.
 */
@hh.a_2(
    topLevelClass = DriverSearchViewModel.class
)
public final class DriverSearchViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @h_2
  @e_2(vg.f_2.class)
  public abstract static class DriverSearchViewModelBinds {
    /**
     * This key string must equal the value returned by DriverSearchViewModelKey, or the bound view
     * model cannot be found by name.
     */
    @rg.a_2
    @d_2
    @yh.h_2("com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(DriverSearchViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @h_2
  @e_2(vg.b_2.class)
  public static final class DriverSearchViewModelKey {
    @HiltViewModelMap.KeySet
    @yh.e_2
    @i_2
    public static String getClassName() {
      // Must stay the fully qualified name of DriverSearchViewModel; moving the class requires
      // updating this and the key above.
      return "com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModel";
    }
  }
}
