/*
 * Builds InvoiceViewModel instances for Dagger from a provider of OrderRepository and a provider
 * of PreferenceStore. The factory keeps both providers in final fields set once by the
 * constructor, which create calls; get reads one value from each and hands them to newInstance,
 * which calls the view model constructor.
 */
package com.torvira.baarnet.viewModel.invoice;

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
public final class InvoiceViewModelFactory implements Factory<InvoiceViewModel> {
  public final Provider<OrderRepository> tripRepositoryProvider;

  public final Provider<PreferenceStore> preferencesProvider;

  public InvoiceViewModelFactory(Provider<OrderRepository> tripRepositoryProvider,
      Provider<PreferenceStore> preferencesProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // Left-to-right argument evaluation fetches the repository first, then the preferences;
    // nothing is cached, so every call returns a new view model.
    return newInstance(tripRepositoryProvider.get(), preferencesProvider.get());
  }

  public static InvoiceViewModelFactory create(
      Provider<OrderRepository> tripRepositoryProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new InvoiceViewModelFactory(tripRepositoryProvider, preferencesProvider);
  }

  public static InvoiceViewModel newInstance(OrderRepository tripRepository,
      PreferenceStore preferences) {
    return new InvoiceViewModel(tripRepository, preferences);
  }
}
