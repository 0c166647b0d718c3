/*
 * Creates a PaymentViewModel on each get() by taking an OrderRepository and then a PreferenceStore
 * from the stored providers and passing them to newInstance, which calls the constructor. create()
 * merely stores the providers, so nothing is resolved before get().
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
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<PreferenceStore> dataStoreProvider;

  public PaymentViewModelFactory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Nothing is cached, so each call returns a new ViewModel. The two parameter types differ, so
    // swapped arguments fail to compile.
    return newInstance(orderRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static PaymentViewModelFactory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    return new PaymentViewModelFactory(orderRepositoryProvider, dataStoreProvider);
  }

  public static PaymentViewModel newInstance(OrderRepository orderRepository,
      PreferenceStore dataStore) {
    return new PaymentViewModel(orderRepository, dataStore);
  }
}
