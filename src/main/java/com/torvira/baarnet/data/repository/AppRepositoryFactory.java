/*
 * Supplies AppRepository objects to Dagger from an AppApiService provider. The provider is stored
 * by create or the constructor. get resolves a service from it on each call and passes the service
 * to newInstance, which builds the repository with it.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.AppApiService;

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
public final class AppRepositoryFactory implements Factory<AppRepository> {
  public final Provider<AppApiService> appApiServiceProvider;

  public AppRepositoryFactory(Provider<AppApiService> appApiServiceProvider) {
    this.appApiServiceProvider = appApiServiceProvider;
  }

  @Override
  public AppRepository get() {
    return newInstance(appApiServiceProvider.get());
  }

  public static AppRepositoryFactory create(Provider<AppApiService> appApiServiceProvider) {
    return new AppRepositoryFactory(appApiServiceProvider);
  }

  // Callable without a factory, for example when a service is already at hand.
  public static AppRepository newInstance(AppApiService appApiService) {
    return new AppRepository(appApiService);
  }
}
