/*
 * Registers AddAddressViewModel with Hilt in two parts. KeyModule adds its fully qualified class
 * name to the view model key set in the activity-retained component. BindModule maps that same
 * name to the view model instance in the view model component.
 */
package com.torvira.baarnet.viewModel.address;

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
    topLevelClass = AddAddressViewModel.class
)
public final class AddAddressViewModelModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torvira.baarnet.viewModel.address.AddAddressViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindModule {
    /**
     * This uses the same string that KeyModule.provide returns, so the key set and the map name
     * this view model alike.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.address.AddAddressViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(AddAddressViewModel viewModel);
  }
}
