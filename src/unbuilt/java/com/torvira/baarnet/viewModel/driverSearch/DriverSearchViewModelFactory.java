package com.torvira.baarnet.viewModel.driverSearch;

import com.torvira.baarnet.data.repository.OrderRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import wh.e_2;
import wh.h_2;
import wh.r_2;
import wh.s_2;

/**
 * Builds a new DriverSearchViewModel on each get call, reading the order repository and preference
 * store providers each time.
 */
@e_2
@r_2
@s_2
public final class DriverSearchViewModelFactory implements h_2<DriverSearchViewModel> {
  public final ni.c_2<OrderRepository> tripRepositoryProvider;

  public final ni.c_2<PreferenceStore> preferencesProvider;

  public DriverSearchViewModelFactory(ni.c_2<OrderRepository> tripRepositoryProvider,
      ni.c_2<PreferenceStore> preferencesProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DriverSearchViewModel get() {
    // Order repository goes first and preference store second, matching the DriverSearchViewModel
    // constructor.
    return newInstance(tripRepositoryProvider.get(), preferencesProvider.get());
  }

  public static DriverSearchViewModelFactory create(
      ni.c_2<OrderRepository> tripRepositoryProvider,
      ni.c_2<PreferenceStore> preferencesProvider) {
    return new DriverSearchViewModelFactory(tripRepositoryProvider, preferencesProvider);
  }

  public static DriverSearchViewModel newInstance(OrderRepository tripRepository,
      PreferenceStore preferences) {
    return new DriverSearchViewModel(tripRepository, preferences);
  }
}
