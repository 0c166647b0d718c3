package com.torvira.baarnet.viewModel.driverSearch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Ties both nested binding classes to DriverSearchViewModel.
 */
@OriginatingElement(
    topLevelClass = DriverSearchViewModel.class
)
public final class DriverSearchViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class DriverSearchViewModelBinds {
    /**
     * This key string must equal the value returned by DriverSearchViewModelKey, or the bound view
     * model cannot be found by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(DriverSearchViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DriverSearchViewModelKey {
    @HiltViewModelMap.KeySet
    @IntoSet
    @Provides
    public static String getClassName() {
      // Must stay the fully qualified name of DriverSearchViewModel; moving the class requires
      // updating this and the key above.
      return "com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModel";
    }
  }
}
