/*
 * Builds EditAddressViewModel instances for Dagger. get reads a MapRepository from the stored
 * provider and passes it to newInstance. create wraps the provider, and newInstance builds the
 * view model from a ready repository.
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
public final class EditAddressViewModelFactory implements Factory<EditAddressViewModel> {
  public final Provider<MapRepository> repositoryProvider;

  public EditAddressViewModelFactory(Provider<MapRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditAddressViewModel get() {
    // The provider is read on each call, so the repository is resolved when a view model is built,
    // not earlier.
    return newInstance(repositoryProvider.get());
  }

  public static EditAddressViewModelFactory create(Provider<MapRepository> repositoryProvider) {
    return new EditAddressViewModelFactory(repositoryProvider);
  }

  public static EditAddressViewModel newInstance(MapRepository repository) {
    return new EditAddressViewModel(repository);
  }
}
