/*
 * Produces GiftCardRepository objects for Dagger, although the class name says Gift rather than
 * GiftCard. A GiftApiService provider is stored at creation. Each call to get pulls a service from
 * it and forwards it to newInstance, which calls the GiftCardRepository constructor.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.GiftApiService;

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
public final class GiftRepositoryFactory implements Factory<GiftCardRepository> {
  public final Provider<GiftApiService> giftApiServiceProvider;

  public GiftRepositoryFactory(Provider<GiftApiService> giftApiServiceProvider) {
    this.giftApiServiceProvider = giftApiServiceProvider;
  }

  @Override
  public GiftCardRepository get() {
    return newInstance(giftApiServiceProvider.get());
  }

  public static GiftRepositoryFactory create(Provider<GiftApiService> giftApiServiceProvider) {
    return new GiftRepositoryFactory(giftApiServiceProvider);
  }

  // The return type is GiftCardRepository, matching the Factory type argument above.
  public static GiftCardRepository newInstance(GiftApiService giftApiService) {
    return new GiftCardRepository(giftApiService);
  }
}
