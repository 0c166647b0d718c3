/*
 * Registers EditAddressViewModel with Hilt. KeyModule puts its fully qualified name into the view
 * model key set for the activity-retained component. BindModule binds the instance under that same
 * name in the view model map of the view model component.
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
    topLevelClass = EditAddressViewModel.class
)
public final class EditAddressViewModelModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torvira.baarnet.viewModel.address.EditAddressViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindModule {
    /**
     * This string key must stay equal to KeyModule's literal so that both registrations name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.address.EditAddressViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(EditAddressViewModel viewModel);
  }
}
