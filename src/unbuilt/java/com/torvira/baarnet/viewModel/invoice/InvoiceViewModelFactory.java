package com.torvira.baarnet.viewModel.invoice;

import com.torvira.baarnet.data.repository.OrderRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import wh.h_2;
import wh.r_2;
import wh.s_2;

/**
 * Builds a new InvoiceViewModel on each get call, reading the order repository and preference
 * store providers each time.
 */
@wh.e_2
@r_2
@s_2
public final class InvoiceViewModelFactory implements h_2<InvoiceViewModel> {
  public final ni.c_2<OrderRepository> tripRepositoryProvider;

  public final ni.c_2<PreferenceStore> preferencesProvider;

  public InvoiceViewModelFactory(ni.c_2<OrderRepository> tripRepositoryProvider,
      ni.c_2<PreferenceStore> preferencesProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // Order repository goes first and preference store second, matching the InvoiceViewModel
    // constructor.
    return newInstance(tripRepositoryProvider.get(), preferencesProvider.get());
  }

  public static InvoiceViewModelFactory create(
      ni.c_2<OrderRepository> tripRepositoryProvider,
      ni.c_2<PreferenceStore> preferencesProvider) {
    return new InvoiceViewModelFactory(tripRepositoryProvider, preferencesProvider);
  }

  public static InvoiceViewModel newInstance(OrderRepository tripRepository,
      PreferenceStore preferences) {
    return new InvoiceViewModel(tripRepository, preferences);
  }
}
