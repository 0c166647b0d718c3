/*
 * Supplies WalletApiService: get fetches Retrofit through the stored provider and provide has
 * NetworkModule create the service, throwing if it is null.
 */
package di;

import com.torvira.baarnet.data.remote.api.WalletApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WalletApiModule implements Factory<WalletApiService> {
  /**
   * Set once by the constructor and read on each get.
   */
  public final Provider<Retrofit> retrofitProvider;

  public WalletApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApiService get() {
    // This factory holds no instance, so each call yields a fresh proxy from Retrofit.create.
    return provide(retrofitProvider.get());
  }

  public static WalletApiModule create(Provider<Retrofit> retrofitProvider) {
    return new WalletApiModule(retrofitProvider);
  }

  public static WalletApiService provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideWalletApiService(retrofit));
  }
}
