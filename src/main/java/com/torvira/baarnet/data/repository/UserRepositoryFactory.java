/*
 * Supplies UserRepository objects to Dagger from two providers, one for UserApiService and one for
 * PreferenceStore. create wraps both providers. Each get resolves one value from each and passes
 * the pair to newInstance, which calls the two-argument constructor. newInstance can also be
 * called directly with ready dependencies, skipping the providers.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.UserApiService;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepositoryFactory implements Factory<UserRepository> {
  public final Provider<UserApiService> userApiServiceProvider;

  // Typed by the PreferenceStore interface, so any implementation bound to it can be supplied.
  public final Provider<PreferenceStore> preferenceStoreProvider;

  public UserRepositoryFactory(Provider<UserApiService> userApiServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public UserRepository get() {
    // The API service is resolved first and the preference store second. Both are asked on every
    // call, and the argument order must match newInstance.
    return newInstance(userApiServiceProvider.get(), preferenceStoreProvider.get());
  }

  public static UserRepositoryFactory create(Provider<UserApiService> userApiServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new UserRepositoryFactory(userApiServiceProvider, preferenceStoreProvider);
  }

  public static UserRepository newInstance(UserApiService userApiService,
      PreferenceStore preferenceStore) {
    return new UserRepository(userApiService, preferenceStore);
  }
}
