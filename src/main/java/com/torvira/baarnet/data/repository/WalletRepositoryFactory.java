package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.WalletApiService;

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
public final class WalletRepositoryFactory implements Factory<WalletRepository> {
  public final Provider<WalletApiService> walletApiServiceProvider;

  public WalletRepositoryFactory(Provider<WalletApiService> walletApiServiceProvider) {
    this.walletApiServiceProvider = walletApiServiceProvider;
  }

  @Override
  public WalletRepository get() {
    // Every call builds a new WalletRepository from whatever the provider returns now.
    return newInstance(walletApiServiceProvider.get());
  }

  // Stores the provider only; nothing is resolved until get() is called.
  public static WalletRepositoryFactory create(
      Provider<WalletApiService> walletApiServiceProvider) {
    return new WalletRepositoryFactory(walletApiServiceProvider);
  }

  // Builds the repository directly from a ready service, without going through a provider.
  public static WalletRepository newInstance(WalletApiService walletApiService) {
    return new WalletRepository(walletApiService);
  }
}
