package com.torvira.baarnet.viewModel.invoice;

import androidx.lifecycle.ViewModel;

import rg.h_2;
import rg.i_2;

/**
 * Ties both nested binding classes to CargoValueViewModel.
 */
@hh.a_2(
    topLevelClass = CargoValueViewModel.class
)
public final class CargoValueViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @h_2
  @tg.e_2(vg.f_2.class)
  public abstract static class CargoValueViewModelBinds {
    /**
     * This key string must equal the value returned by CargoValueViewModelKey, or the map lookup
     * by name fails.
     */
    @rg.a_2
    @yh.d_2
    @yh.h_2("com.torvira.baarnet.viewModel.invoice.CargoValueViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(
        CargoValueViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @h_2
  @tg.e_2(vg.b_2.class)
  public static final class CargoValueViewModelKey {
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @yh.e_2
    @i_2
    public static String getClassName() {
      // Must stay the fully qualified name of CargoValueViewModel; moving the class requires
      // updating this value.
      return "com.torvira.baarnet.viewModel.invoice.CargoValueViewModel";
    }
  }
}
