/*
 * Builds OptionRepository objects for Dagger from a stored OptionApiService provider. create wraps
 * the provider. get resolves one service per call and passes it to newInstance, which constructs
 * the repository, so repeated get calls produce distinct repositories.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.OptionApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OptionRepositoryFactory implements Factory<OptionRepository> {
  public final Provider<OptionApiService> optionApiServiceProvider;

  public OptionRepositoryFactory(Provider<OptionApiService> optionApiServiceProvider) {
    this.optionApiServiceProvider = optionApiServiceProvider;
  }

  @Override
  public OptionRepository get() {
    // No null check is made here. Whatever the provider returns goes straight to the constructor.
    return newInstance(optionApiServiceProvider.get());
  }

  public static OptionRepositoryFactory create(
      Provider<OptionApiService> optionApiServiceProvider) {
    return new OptionRepositoryFactory(optionApiServiceProvider);
  }

  public static OptionRepository newInstance(OptionApiService optionApiService) {
    return new OptionRepository(optionApiService);
  }
}
