package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.TransactionApiService;

import ni.Provider;

import wh.Factory;
import wh.s_2;

@wh.e_2
@wh.r_2
@s_2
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
    // Every call builds a new TransactionRepository; the service provider is asked again on each
    // call.
    return newInstance(transactionApiServiceProvider.get());
  }

  // Stores the provider only; the service is not resolved until get() is called.
  public static TransactionRepositoryFactory create(
      Provider<TransactionApiService> transactionApiServiceProvider) {
    return new TransactionRepositoryFactory(transactionApiServiceProvider);
  }

  // Builds the repository straight from a ready service, without a provider.
  public static TransactionRepository newInstance(
      TransactionApiService transactionApiService) {
    return new TransactionRepository(transactionApiService);
  }
}
