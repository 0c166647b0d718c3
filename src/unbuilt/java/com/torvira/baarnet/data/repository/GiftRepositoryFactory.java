package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.GiftApiService;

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
public final class GiftRepositoryFactory implements Factory<GiftCardRepository> {
  public final Provider<GiftApiService> giftApiServiceProvider;

  public GiftRepositoryFactory(Provider<GiftApiService> giftApiServiceProvider) {
    this.giftApiServiceProvider = giftApiServiceProvider;
  }

  @Override
  public GiftCardRepository get() {
    // Every call builds a new GiftCardRepository from the provider.
    return newInstance(giftApiServiceProvider.get());
  }

  public static GiftRepositoryFactory create(Provider<GiftApiService> giftApiServiceProvider) {
    return new GiftRepositoryFactory(giftApiServiceProvider);
  }

  // Builds the repository straight from a ready service, without a provider.
  public static GiftCardRepository newInstance(GiftApiService giftApiService) {
    return new GiftCardRepository(giftApiService);
  }
}
