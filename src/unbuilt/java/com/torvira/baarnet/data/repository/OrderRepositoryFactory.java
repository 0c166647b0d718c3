package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.OrderApiService;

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
public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  public final Provider<OrderApiService> orderApiServiceProvider;

  public OrderRepositoryFactory(Provider<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public OrderRepository get() {
    // Every call builds a new OrderRepository from the provider's current value.
    return newInstance(orderApiServiceProvider.get());
  }

  // Stores the provider only; nothing is resolved at creation time.
  public static OrderRepositoryFactory create(
      Provider<OrderApiService> orderApiServiceProvider) {
    return new OrderRepositoryFactory(orderApiServiceProvider);
  }

  // Builds the repository straight from a ready service, without a provider.
  public static OrderRepository newInstance(OrderApiService orderApiService) {
    return new OrderRepository(orderApiService);
  }
}
