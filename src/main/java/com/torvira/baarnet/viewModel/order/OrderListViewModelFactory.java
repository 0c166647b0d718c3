/*
 * Creates an OrderListViewModel on each get() by pulling an OrderRepository and then a
 * PreferenceStore from the stored providers and passing them to newInstance, which calls the
 * constructor. create() just stores the providers, so resolution waits until get().
 */
package com.torvira.baarnet.viewModel.order;

import com.torvira.baarnet.data.repository.OrderRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderListViewModelFactory implements Factory<OrderListViewModel> {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<PreferenceStore> dataStoreProvider;

  public OrderListViewModelFactory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public OrderListViewModel get() {
    // No instance is cached here, so every call yields a new ViewModel. The two argument types
    // differ, so swapping them will not compile.
    return newInstance(orderRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static OrderListViewModelFactory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    return new OrderListViewModelFactory(orderRepositoryProvider, dataStoreProvider);
  }

  public static OrderListViewModel newInstance(OrderRepository orderRepository,
      PreferenceStore dataStore) {
    return new OrderListViewModel(orderRepository, dataStore);
  }
}
