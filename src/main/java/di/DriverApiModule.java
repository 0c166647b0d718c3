/*
 * Turns the shared Retrofit into a DriverApiService: get reads the Retrofit provider and hands the
 * client to provide, which calls NetworkModule and null-checks the answer.
 */
package di;

import com.torvira.baarnet.data.remote.api.DriverApiService;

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
public final class DriverApiModule implements Factory<DriverApiService> {
  /**
   * Read once per get, never at construction.
   */
  public final Provider<Retrofit> retrofitProvider;

  public DriverApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DriverApiService get() {
    // Without caching of its own, each call creates another service proxy from Retrofit.
    return provide(retrofitProvider.get());
  }

  public static DriverApiModule create(Provider<Retrofit> retrofitProvider) {
    return new DriverApiModule(retrofitProvider);
  }

  public static DriverApiService provide(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideDriverApiService(retrofit));
  }
}
