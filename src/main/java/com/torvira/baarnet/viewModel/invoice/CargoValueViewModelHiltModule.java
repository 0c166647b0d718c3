package com.torvira.baarnet.viewModel.invoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Ties both nested binding classes to CargoValueViewModel.
 */
@OriginatingElement(
    topLevelClass = CargoValueViewModel.class
)
public final class CargoValueViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class CargoValueViewModelBinds {
    /**
     * This key string must equal the value returned by CargoValueViewModelKey, or the map lookup
     * by name fails.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.invoice.CargoValueViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(
        CargoValueViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CargoValueViewModelKey {
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @IntoSet
    @Provides
    public static String getClassName() {
      // Must stay the fully qualified name of CargoValueViewModel; moving the class requires
      // updating this value.
      return "com.torvira.baarnet.viewModel.invoice.CargoValueViewModel";
    }
  }
}
