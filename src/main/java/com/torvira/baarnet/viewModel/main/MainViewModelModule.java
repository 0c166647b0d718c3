/*
 * Registers MainViewModel with Hilt through two nested modules. One adds the class's fully
 * qualified name to the KeySet-qualified string set in the activity-retained component, and the
 * other maps that same name to the ViewModel in the ViewModel component.
 */
package com.torvira.baarnet.viewModel.main;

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

@OriginatingElement(
    topLevelClass = MainViewModel.class
)
public final class MainViewModelModule {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class MainViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This string must equal the StringKey below and MainViewModel's fully qualified name,
      // because Hilt looks up both the key set and the map by class name.
      return "com.torvira.baarnet.viewModel.main.MainViewModel";
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class MainViewModelBinds {
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.main.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MainViewModel viewModel);
  }
}
