/*
 * Builds MapRepository objects for Dagger. create or the constructor stores a MapApiService
 * provider, then get resolves a service from it per call and passes it to newInstance for
 * construction.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.MapApiService;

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
public final class MapRepositoryFactory implements Factory<MapRepository> {
  public final Provider<MapApiService> mapApiServiceProvider;

  public MapRepositoryFactory(Provider<MapApiService> mapApiServiceProvider) {
    this.mapApiServiceProvider = mapApiServiceProvider;
  }

  @Override
  public MapRepository get() {
    return newInstance(mapApiServiceProvider.get());
  }

  public static MapRepositoryFactory create(Provider<MapApiService> mapApiServiceProvider) {
    return new MapRepositoryFactory(mapApiServiceProvider);
  }

  // Static and free of factory state, so it can be called with a service obtained some other way.
  public static MapRepository newInstance(MapApiService mapApiService) {
    return new MapRepository(mapApiService);
  }
}
