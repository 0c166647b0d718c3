package com.torvira.baarnet.viewModel.user;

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
 * Ties both nested binding classes to UserViewModel.
 */
@OriginatingElement(
    topLevelClass = UserViewModel.class
)
public final class UserViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class UserViewModelBinds {
    /**
     * No body is needed; the key names the ViewModel class that Hilt's factory creates through
     * this binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.user.UserViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(UserViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class UserViewModelKey {
    /**
     * Hilt's factory reads the key set from the activity retained component to decide whether a
     * requested ViewModel class is one it creates.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getClassName() {
      // Must equal the StringKey above, character for character.
      return "com.torvira.baarnet.viewModel.user.UserViewModel";
    }
  }
}
