/*
 * Provides OrderRepository objects to Dagger. The OrderApiService provider is held from create or
 * the constructor. On each get a service is resolved from it and passed to newInstance, which
 * calls the OrderRepository constructor.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.OrderApiService;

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
public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  public final Provider<OrderApiService> orderApiServiceProvider;

  public OrderRepositoryFactory(Provider<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public OrderRepository get() {
    return newInstance(orderApiServiceProvider.get());
  }

  public static OrderRepositoryFactory create(
      Provider<OrderApiService> orderApiServiceProvider) {
    return new OrderRepositoryFactory(orderApiServiceProvider);
  }

  // The static form lets the repository be built from an existing service with no provider
  // involved.
  public static OrderRepository newInstance(OrderApiService orderApiService) {
    return new OrderRepository(orderApiService);
  }
}
