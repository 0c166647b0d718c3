/*
 * Builds AuthViewModel instances for Dagger from two providers, one for the PreferenceStore and
 * one for the AuthRepository. Callers obtain a factory through create, and each get call pulls one
 * value from both providers and hands them to newInstance, which runs the view model constructor.
 */
package com.torvira.baarnet.viewModel.auth;

import com.torvira.baarnet.data.repository.AuthRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthViewModelFactory implements Factory<AuthViewModel> {
  public final Provider<PreferenceStore> preferenceStoreProvider;

  public final Provider<AuthRepository> repositoryProvider;

  public AuthViewModelFactory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Java evaluates arguments left to right, so the preference store is fetched before the
    // repository, and every call yields a new view model.
    return newInstance(preferenceStoreProvider.get(), repositoryProvider.get());
  }

  public static AuthViewModelFactory create(
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AuthRepository> repositoryProvider) {
    return new AuthViewModelFactory(preferenceStoreProvider, repositoryProvider);
  }

  public static AuthViewModel newInstance(PreferenceStore preferenceStore,
      AuthRepository repository) {
    return new AuthViewModel(preferenceStore, repository);
  }
}
