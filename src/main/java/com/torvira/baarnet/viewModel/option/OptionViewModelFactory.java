/*
 * Creates an OptionViewModel on each get() by pulling an OptionRepository and then a
 * PreferenceStore from the two stored providers and passing them to newInstance, which calls the
 * constructor. create() only stores the providers, so neither dependency is resolved before get().
 */
package com.torvira.baarnet.viewModel.option;

import com.torvira.baarnet.data.repository.OptionRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptionViewModelFactory implements Factory<OptionViewModel> {
  public final Provider<OptionRepository> optionRepositoryProvider;

  public final Provider<PreferenceStore> dataStoreProvider;

  public OptionViewModelFactory(Provider<OptionRepository> optionRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    this.optionRepositoryProvider = optionRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public OptionViewModel get() {
    // The argument order must match newInstance's parameters. The two types differ, so a swap
    // fails to compile rather than passing the wrong object.
    return newInstance(optionRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static OptionViewModelFactory create(
      Provider<OptionRepository> optionRepositoryProvider,
      Provider<PreferenceStore> dataStoreProvider) {
    return new OptionViewModelFactory(optionRepositoryProvider, dataStoreProvider);
  }

  public static OptionViewModel newInstance(OptionRepository optionRepository,
      PreferenceStore dataStore) {
    return new OptionViewModel(optionRepository, dataStore);
  }
}
