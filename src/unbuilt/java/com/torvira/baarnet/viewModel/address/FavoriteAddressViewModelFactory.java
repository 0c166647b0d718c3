package com.torvira.baarnet.viewModel.address;

import com.torvira.baarnet.data.repository.AddressRepository;

import ni.c_2;
import wh.r_2;
import wh.s_2;
import wh.h_2;

@wh.e_2
@r_2
@s_2
public final class FavoriteAddressViewModelFactory implements h_2<FavoriteAddressViewModel> {
  public final c_2<AddressRepository> repositoryProvider;

  public FavoriteAddressViewModelFactory(c_2<AddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteAddressViewModel get() {
    // The address repository provider is read on every call.
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteAddressViewModelFactory create(
      c_2<AddressRepository> repositoryProvider) {
    return new FavoriteAddressViewModelFactory(repositoryProvider);
  }

  public static FavoriteAddressViewModel newInstance(AddressRepository repository) {
    return new FavoriteAddressViewModel(repository);
  }
}
