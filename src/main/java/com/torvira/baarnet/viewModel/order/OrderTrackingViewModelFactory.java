/*
 * Creates an OrderTrackingViewModel on each get() from four stored providers: OrderRepository,
 * DriverRepository, PreferenceStore and MapRepository. Each provider is asked once per call, in
 * that order, and the results are passed through newInstance to the constructor. create() only
 * keeps the providers, so no repository is resolved before get().
 */
package com.torvira.baarnet.viewModel.order;

import com.torvira.baarnet.data.repository.DriverRepository;
import com.torvira.baarnet.data.repository.MapRepository;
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
public final class OrderTrackingViewModelFactory implements Factory<OrderTrackingViewModel> {
  public final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Supplies the DriverRepository that becomes the constructor's second argument.
   */
  public final Provider<DriverRepository> tripRepositoryProvider;

  public final Provider<PreferenceStore> dataStoreProvider;

  /**
   * Supplies the MapRepository that becomes the constructor's fourth argument.
   */
  public final Provider<MapRepository> driverRepositoryProvider;

  public OrderTrackingViewModelFactory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<DriverRepository> tripRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider,
      Provider<MapRepository> driverRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public OrderTrackingViewModel get() {
    // Providers line up with parameters by type: OrderRepository, DriverRepository,
    // PreferenceStore, then MapRepository. All four types differ, so a misordered call fails to
    // compile, and each call builds a new ViewModel.
    return newInstance(orderRepositoryProvider.get(), tripRepositoryProvider.get(), dataStoreProvider.get(), driverRepositoryProvider.get());
  }

  public static OrderTrackingViewModelFactory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DriverRepository> tripRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider,
      Provider<MapRepository> driverRepositoryProvider) {
    return new OrderTrackingViewModelFactory(orderRepositoryProvider, tripRepositoryProvider, dataStoreProvider, driverRepositoryProvider);
  }

  public static OrderTrackingViewModel newInstance(OrderRepository orderRepository,
      DriverRepository tripRepository, PreferenceStore dataStore, MapRepository driverRepository) {
    return new OrderTrackingViewModel(orderRepository, tripRepository, dataStore, driverRepository);
  }
}
