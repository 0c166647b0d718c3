package com.torvira.baarnet.viewModel.home;

import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import wh.e_2;
import wh.h_2;
import wh.r_2;
import wh.s_2;

/**
 * Builds a new HomeViewModel on each get call from the preference store provider.
 */
@e_2
@r_2
@s_2
public final class HomeViewModelFactory implements h_2<HomeViewModel> {
  public final ni.c_2<PreferenceStore> preferencesProvider;

  public HomeViewModelFactory(ni.c_2<PreferenceStore> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HomeViewModel get() {
    // The preference store is fetched at call time, not at construction.
    return newInstance(preferencesProvider.get());
  }

  public static HomeViewModelFactory create(ni.c_2<PreferenceStore> preferencesProvider) {
    return new HomeViewModelFactory(preferencesProvider);
  }

  public static HomeViewModel newInstance(PreferenceStore preferences) {
    return new HomeViewModel(preferences);
  }
}
