/*
 * Creates a MainViewModel on each get() by asking the stored provider for a PreferenceStore and
 * passing it to the static newInstance, which calls the constructor. create() only wraps the
 * provider, so nothing is resolved until get().
 */
package com.torvira.baarnet.viewModel.main;

import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModelFactory implements Factory<MainViewModel> {
  public final Provider<PreferenceStore> dataStoreProvider;

  public MainViewModelFactory(Provider<PreferenceStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call builds a fresh ViewModel, and whether the PreferenceStore is shared between them
    // depends on how its binding is scoped.
    return newInstance(dataStoreProvider.get());
  }

  public static MainViewModelFactory create(Provider<PreferenceStore> dataStoreProvider) {
    return new MainViewModelFactory(dataStoreProvider);
  }

  public static MainViewModel newInstance(PreferenceStore dataStore) {
    return new MainViewModel(dataStore);
  }
}
