package com.torvira.baarnet.viewModel.auth;

import com.torvira.baarnet.data.repository.AuthRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import wh.e_2;
import wh.h_2;
import wh.r_2;
import wh.s_2;

/**
 * Builds a new AuthViewModel on each get call, pulling a fresh value from both providers each
 * time.
 */
@e_2
@r_2
@s_2
public final class AuthViewModelFactory implements h_2<AuthViewModel> {
  public final ni.c_2<PreferenceStore> preferenceStoreProvider;

  public final ni.c_2<AuthRepository> repositoryProvider;

  public AuthViewModelFactory(ni.c_2<PreferenceStore> preferenceStoreProvider,
      ni.c_2<AuthRepository> repositoryProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Arguments are read in the constructor's order, preference store first and repository second;
    // swapping them would not compile.
    return newInstance(preferenceStoreProvider.get(), repositoryProvider.get());
  }

  public static AuthViewModelFactory create(
      ni.c_2<PreferenceStore> preferenceStoreProvider,
      ni.c_2<AuthRepository> repositoryProvider) {
    return new AuthViewModelFactory(preferenceStoreProvider, repositoryProvider);
  }

  public static AuthViewModel newInstance(PreferenceStore preferenceStore,
      AuthRepository repository) {
    return new AuthViewModel(preferenceStore, repository);
  }
}
