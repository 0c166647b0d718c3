/*
 * Registers OptionViewModel with Hilt. The key module contributes the class name to the
 * KeySet-qualified string set in the activity-retained component, and the binds module files the
 * ViewModel under that same name in the ViewModel component.
 */
package com.torvira.baarnet.viewModel.option;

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
    topLevelClass = OptionViewModel.class
)
public final class OptionViewModelModule {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class OptionViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This string has to match the StringKey on bindViewModel and OptionViewModel's fully
      // qualified name, because Hilt checks the set and reads the map by that name.
      return "com.torvira.baarnet.viewModel.option.OptionViewModel";
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class OptionViewModelBinds {
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.option.OptionViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OptionViewModel viewModel);
  }
}
