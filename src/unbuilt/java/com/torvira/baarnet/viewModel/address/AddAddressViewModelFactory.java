package com.torvira.baarnet.viewModel.address;

import com.torvira.baarnet.data.repository.MapRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import ni.c_2;
import wh.h_2;
import wh.r_2;
import wh.s_2;

@wh.e_2
@r_2
@s_2
public final class AddAddressViewModelFactory implements h_2<AddAddressViewModel> {
  public final c_2<MapRepository> repositoryProvider;

  public final c_2<PreferenceStore> dataStoreProvider;

  public AddAddressViewModelFactory(c_2<MapRepository> repositoryProvider,
      c_2<PreferenceStore> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AddAddressViewModel get() {
    // Both providers are read on every call, so each view model may get fresh dependencies.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get());
  }

  public static AddAddressViewModelFactory create(c_2<MapRepository> repositoryProvider,
      c_2<PreferenceStore> dataStoreProvider) {
    return new AddAddressViewModelFactory(repositoryProvider, dataStoreProvider);
  }

  public static AddAddressViewModel newInstance(MapRepository repository,
      PreferenceStore dataStore) {
    // Argument order matches the view model constructor: repository first, then data store.
    return new AddAddressViewModel(repository, dataStore);
  }
}
