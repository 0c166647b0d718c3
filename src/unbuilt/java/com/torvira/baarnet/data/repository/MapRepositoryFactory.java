package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.MapApiService;

import ni.Provider;

import wh.Factory;
import wh.s_2;

@wh.e_2
@wh.r_2
@s_2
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
    // Every call builds a new MapRepository from the provider's current value.
    return newInstance(mapApiServiceProvider.get());
  }

  // Stores the provider only; the service is not resolved at creation time.
  public static MapRepositoryFactory create(Provider<MapApiService> mapApiServiceProvider) {
    return new MapRepositoryFactory(mapApiServiceProvider);
  }

  // Builds the repository straight from a ready service, without a provider.
  public static MapRepository newInstance(MapApiService mapApiService) {
    return new MapRepository(mapApiService);
  }
}
