package com.torvira.baarnet.viewModel.home;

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
 * Ties both nested binding classes to HomeViewModel.
 */
@OriginatingElement(
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HomeViewModelBinds {
    /**
     * This key string must equal the value returned by HomeViewModelKey, or the map lookup by name
     * fails.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.home.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(HomeViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HomeViewModelKey {
    @HiltViewModelMap.KeySet
    @IntoSet
    @Provides
    public static String getClassName() {
      // Must stay the fully qualified name of HomeViewModel; moving or renaming the class requires
      // changing it here.
      return "com.torvira.baarnet.viewModel.home.HomeViewModel";
    }
  }
}
