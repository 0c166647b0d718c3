/*
 * Creates an OrderDetailsViewModel on each get() from three stored providers: an OrderRepository,
 * a DriverRepository and a PreferenceStore. Each provider is asked once per call, in that order,
 * and the results are passed through newInstance to the constructor. create() only keeps the
 * providers, so nothing is resolved until get().
 */
package com.torvira.baarnet.viewModel.order;

import com.torvira.baarnet.data.repository.DriverRepository;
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
public final class OrderDetailsViewModelFactory implements Factory<OrderDetailsViewModel> {
  public final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * This provider is typed for DriverRepository, which is what reaches the constructor's second
   * parameter.
   */
  public final Provider<DriverRepository> tripRepositoryProvider;

  public final Provider<PreferenceStore> dataStoreProvider;

  public OrderDetailsViewModelFactory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<DriverRepository> tripRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    // Each get() builds a new ViewModel. The three argument types are distinct, so swapping
    // arguments is a compile error rather than a silent mix-up.
    return newInstance(orderRepositoryProvider.get(), tripRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static OrderDetailsViewModelFactory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DriverRepository> tripRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    return new OrderDetailsViewModelFactory(orderRepositoryProvider, tripRepositoryProvider, dataStoreProvider);
  }

  public static OrderDetailsViewModel newInstance(OrderRepository orderRepository,
      DriverRepository tripRepository, PreferenceStore dataStore) {
    return new OrderDetailsViewModel(orderRepository, tripRepository, dataStore);
  }
}
