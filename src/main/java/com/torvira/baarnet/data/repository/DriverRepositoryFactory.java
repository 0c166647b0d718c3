/*
 * Gives Dagger a way to make DriverRepository objects. The factory keeps a DriverApiService
 * provider and, on every get, takes a service from it and hands it to newInstance, which
 * constructs the repository. create and the public constructor are equivalent ways to wrap the
 * provider.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.DriverApiService;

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
public final class DriverRepositoryFactory implements Factory<DriverRepository> {
  public final Provider<DriverApiService> driverApiServiceProvider;

  public DriverRepositoryFactory(Provider<DriverApiService> driverApiServiceProvider) {
    this.driverApiServiceProvider = driverApiServiceProvider;
  }

  @Override
  public DriverRepository get() {
    // This builds a fresh repository per call; whether the service is shared depends on the
    // provider's binding.
    return newInstance(driverApiServiceProvider.get());
  }

  public static DriverRepositoryFactory create(
      Provider<DriverApiService> driverApiServiceProvider) {
    return new DriverRepositoryFactory(driverApiServiceProvider);
  }

  public static DriverRepository newInstance(DriverApiService driverApiService) {
    return new DriverRepository(driverApiService);
  }
}
