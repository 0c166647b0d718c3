/*
 * Supplies TransactionRepository objects to Dagger from a TransactionApiService provider. The
 * provider is the factory's only state and is set once. Every get resolves a service from it and
 * hands it to newInstance, which builds and returns a new repository.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.TransactionApiService;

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
public final class TransactionRepositoryFactory implements Factory<TransactionRepository> {
  public final Provider<TransactionApiService> transactionApiServiceProvider;

  public TransactionRepositoryFactory(
      Provider<TransactionApiService> transactionApiServiceProvider) {
    this.transactionApiServiceProvider = transactionApiServiceProvider;
  }

  @Override
  public TransactionRepository get() {
    return newInstance(transactionApiServiceProvider.get());
  }

  public static TransactionRepositoryFactory create(
      Provider<TransactionApiService> transactionApiServiceProvider) {
    return new TransactionRepositoryFactory(transactionApiServiceProvider);
  }

  // Kept static so that get and direct callers share one construction path; a change to the
  // repository's constructor arguments is made here.
  public static TransactionRepository newInstance(
      TransactionApiService transactionApiService) {
    return new TransactionRepository(transactionApiService);
  }
}
