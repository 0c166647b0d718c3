/*
 * Builds AddAddressViewModel instances for Dagger. get reads a MapRepository and a PreferenceStore
 * from the stored providers and hands both to newInstance. create only wraps the providers, and
 * newInstance builds the view model straight from ready dependencies.
 */
package com.torvira.baarnet.viewModel.address;

import com.torvira.baarnet.data.repository.MapRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddAddressViewModelFactory implements Factory<AddAddressViewModel> {
  /**
   * Providers are kept rather than values, so each dependency is resolved when get runs, not at
   * construction.
   */
  public final Provider<MapRepository> repositoryProvider;

  public final Provider<PreferenceStore> dataStoreProvider;

  public AddAddressViewModelFactory(Provider<MapRepository> repositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AddAddressViewModel get() {
    // This reads both providers on every call, once per view model built.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get());
  }

  public static AddAddressViewModelFactory create(Provider<MapRepository> repositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    return new AddAddressViewModelFactory(repositoryProvider, dataStoreProvider);
  }

  public static AddAddressViewModel newInstance(MapRepository repository,
      PreferenceStore dataStore) {
    return new AddAddressViewModel(repository, dataStore);
  }
}
