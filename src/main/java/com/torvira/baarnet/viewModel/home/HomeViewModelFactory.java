/*
 * Builds HomeViewModel instances for Dagger from a single PreferenceStore provider: create wraps
 * the provider, and get fetches one store and passes it to newInstance.
 */
package com.torvira.baarnet.viewModel.home;

import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  public final Provider<PreferenceStore> preferencesProvider;

  public HomeViewModelFactory(Provider<PreferenceStore> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HomeViewModel get() {
    // No instance is cached, so each get call asks the provider again and constructs a fresh
    // HomeViewModel.
    return newInstance(preferencesProvider.get());
  }

  public static HomeViewModelFactory create(Provider<PreferenceStore> preferencesProvider) {
    return new HomeViewModelFactory(preferencesProvider);
  }

  public static HomeViewModel newInstance(PreferenceStore preferences) {
    return new HomeViewModel(preferences);
  }
}
