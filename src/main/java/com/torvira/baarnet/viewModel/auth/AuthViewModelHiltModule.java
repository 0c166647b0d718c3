package com.torvira.baarnet.viewModel.auth;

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
 * Ties both nested binding classes to AuthViewModel.
 */
@OriginatingElement(
    topLevelClass = AuthViewModel.class
)
public final class AuthViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AuthViewModelBinds {
    /**
     * The string key must match the class name returned by AuthViewModelKey, or the map entry and
     * key set disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.auth.AuthViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(AuthViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AuthViewModelKey {
    @HiltViewModelMap.KeySet
    @IntoSet
    @Provides
    public static String getClassName() {
      // Must stay the fully qualified name of AuthViewModel; renaming or moving the class without
      // changing this breaks lookup.
      return "com.torvira.baarnet.viewModel.auth.AuthViewModel";
    }
  }
}
