package com.torvira.baarnet.viewModel.address;

import com.torvira.baarnet.data.repository.MapRepository;

import ni.c_2;
import wh.r_2;
import wh.s_2;
import wh.h_2;

@wh.e_2
@r_2
@s_2
public final class EditAddressViewModelFactory implements h_2<EditAddressViewModel> {
  public final c_2<MapRepository> repositoryProvider;

  public EditAddressViewModelFactory(c_2<MapRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditAddressViewModel get() {
    // The repository provider is read on every call.
    return newInstance(repositoryProvider.get());
  }

  public static EditAddressViewModelFactory create(c_2<MapRepository> repositoryProvider) {
    return new EditAddressViewModelFactory(repositoryProvider);
  }

  public static EditAddressViewModel newInstance(MapRepository repository) {
    return new EditAddressViewModel(repository);
  }
}
