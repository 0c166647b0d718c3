/*
 * Builds AddressRepository objects for Dagger from a provider of AddressApiService. create wraps
 * the provider once. Each later call to get asks that provider for a service and passes it to
 * newInstance, the only place in this class that calls the repository constructor. newInstance can
 * also be called directly with a ready service, which skips the provider.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.AddressApiService;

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
public final class AddressRepositoryFactory implements Factory<AddressRepository> {
  public final Provider<AddressApiService> addressApiServiceProvider;

  public AddressRepositoryFactory(Provider<AddressApiService> addressApiServiceProvider) {
    this.addressApiServiceProvider = addressApiServiceProvider;
  }

  @Override
  public AddressRepository get() {
    // The provider is asked again on every call, and a new repository is built each time, so this
    // factory holds no repository of its own.
    return newInstance(addressApiServiceProvider.get());
  }

  public static AddressRepositoryFactory create(
      Provider<AddressApiService> addressApiServiceProvider) {
    return new AddressRepositoryFactory(addressApiServiceProvider);
  }

  public static AddressRepository newInstance(AddressApiService addressApiService) {
    return new AddressRepository(addressApiService);
  }
}
