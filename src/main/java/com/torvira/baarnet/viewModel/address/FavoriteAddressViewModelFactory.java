/*
 * Builds FavoriteAddressViewModel instances for Dagger from an AddressRepository provider. get
 * reads the provider and calls newInstance. create only wraps the provider, and newInstance lets
 * callers with a ready repository build the view model directly.
 */
package com.torvira.baarnet.viewModel.address;

import com.torvira.baarnet.data.repository.AddressRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FavoriteAddressViewModelFactory implements Factory<FavoriteAddressViewModel> {
  public final Provider<AddressRepository> repositoryProvider;

  public FavoriteAddressViewModelFactory(Provider<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteAddressViewModel get() {
    // A repository is obtained from the provider at each get, once for every view model created.
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteAddressViewModelFactory create(
      Provider<AddressRepository> repositoryProvider) {
    return new FavoriteAddressViewModelFactory(repositoryProvider);
  }

  public static FavoriteAddressViewModel newInstance(AddressRepository repository) {
    return new FavoriteAddressViewModel(repository);
  }
}
