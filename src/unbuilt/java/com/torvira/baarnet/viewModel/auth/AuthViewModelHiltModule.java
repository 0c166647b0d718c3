package com.torvira.baarnet.viewModel.auth;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import rg.h_2;
import rg.i_2;

import tg.e_2;

import yh.d_2;

/**
 * Ties both nested binding classes to AuthViewModel.
 */
@hh.a_2(
    topLevelClass = AuthViewModel.class
)
public final class AuthViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @h_2
  @e_2(vg.f_2.class)
  public abstract static class AuthViewModelBinds {
    /**
     * The string key must match the class name returned by AuthViewModelKey, or the map entry and
     * key set disagree.
     */
    @rg.a_2
    @d_2
    @yh.h_2("com.torvira.baarnet.viewModel.auth.AuthViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(AuthViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @h_2
  @e_2(vg.b_2.class)
  public static final class AuthViewModelKey {
    @HiltViewModelMap.KeySet
    @yh.e_2
    @i_2
    public static String getClassName() {
      // Must stay the fully qualified name of AuthViewModel; renaming or moving the class without
      // changing this breaks lookup.
      return "com.torvira.baarnet.viewModel.auth.AuthViewModel";
    }
  }
}
