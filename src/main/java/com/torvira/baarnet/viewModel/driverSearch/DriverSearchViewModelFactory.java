/*
 * Builds DriverSearchViewModel instances for Dagger from a provider of OrderRepository and a
 * provider of PreferenceStore. create wraps both providers in a new factory, and each get call
 * fetches one value from each provider and passes them to newInstance, the one place that calls
 * the view model constructor.
 */
package com.torvira.baarnet.viewModel.driverSearch;

import com.torvira.baarnet.data.repository.OrderRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DriverSearchViewModelFactory implements Factory<DriverSearchViewModel> {
  public final Provider<OrderRepository> tripRepositoryProvider;

  public final Provider<PreferenceStore> preferencesProvider;

  public DriverSearchViewModelFactory(Provider<OrderRepository> tripRepositoryProvider,
      Provider<PreferenceStore> preferencesProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DriverSearchViewModel get() {
    // The repository is fetched before the preferences because Java evaluates arguments left to
    // right, and every call results in a new view model.
    return newInstance(tripRepositoryProvider.get(), preferencesProvider.get());
  }

  public static DriverSearchViewModelFactory create(
      Provider<OrderRepository> tripRepositoryProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new DriverSearchViewModelFactory(tripRepositoryProvider, preferencesProvider);
  }

  public static DriverSearchViewModel newInstance(OrderRepository tripRepository,
      PreferenceStore preferences) {
    return new DriverSearchViewModel(tripRepository, preferences);
  }
}
