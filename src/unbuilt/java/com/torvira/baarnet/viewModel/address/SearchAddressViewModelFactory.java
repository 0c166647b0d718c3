package com.torvira.baarnet.viewModel.address;

import com.torvira.baarnet.data.repository.MapRepository;

import ni.c_2;
import wh.r_2;
import wh.s_2;
import wh.h_2;

@wh.e_2
@r_2
@s_2
public final class SearchAddressViewModelFactory implements h_2<SearchAddressViewModel> {
  public final c_2<MapRepository> repositoryProvider;

  public SearchAddressViewModelFactory(c_2<MapRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchAddressViewModel get() {
    // The map repository provider is read on every call.
    return newInstance(repositoryProvider.get());
  }

  public static SearchAddressViewModelFactory create(c_2<MapRepository> repositoryProvider) {
    return new SearchAddressViewModelFactory(repositoryProvider);
  }

  public static SearchAddressViewModel newInstance(MapRepository repository) {
    return new SearchAddressViewModel(repository);
  }
}
