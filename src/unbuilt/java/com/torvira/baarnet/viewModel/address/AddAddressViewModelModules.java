package com.torvira.baarnet.viewModel.address;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@hh.a_2(
    topLevelClass = AddAddressViewModel.class
)
public final class AddAddressViewModelModules {
  @rg.h_2
  @tg.e_2(vg.b_2.class)
  public static final class KeyModule {
    @rg.i_2
    @yh.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the key in BindModule exactly, or lookup by key fails.
      return "com.torvira.baarnet.viewModel.address.AddAddressViewModel";
    }
  }

  @rg.h_2
  @tg.e_2(vg.f_2.class)
  public abstract static class BindModule {
    @rg.a_2
    @yh.d_2
    @yh.h_2("com.torvira.baarnet.viewModel.address.AddAddressViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(AddAddressViewModel viewModel);
  }
}
