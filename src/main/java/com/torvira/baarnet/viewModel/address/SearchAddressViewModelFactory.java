/*
 * Builds SearchAddressViewModel instances for Dagger. get pulls a MapRepository from the stored
 * provider and passes it to newInstance. create wraps a provider in a new factory, and newInstance
 * constructs from a repository already in hand.
 */
package com.torvira.baarnet.viewModel.address;

import com.torvira.baarnet.data.repository.MapRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchAddressViewModelFactory implements Factory<SearchAddressViewModel> {
  public final Provider<MapRepository> repositoryProvider;

  public SearchAddressViewModelFactory(Provider<MapRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchAddressViewModel get() {
    // The provider is read on every call, so each view model built gets its repository at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static SearchAddressViewModelFactory create(Provider<MapRepository> repositoryProvider) {
    return new SearchAddressViewModelFactory(repositoryProvider);
  }

  public static SearchAddressViewModel newInstance(MapRepository repository) {
    return new SearchAddressViewModel(repository);
  }
}
