/*
 * Produces OrderApiService from the Retrofit supplied by its provider, delegating creation to
 * NetworkModule and refusing null.
 */
package di;

import com.torvira.baarnet.data.remote.api.OrderApiService;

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
public final class OrderApiModule implements Factory<OrderApiService> {
  /**
   * Only stored by the constructor; the Retrofit is requested again at each get.
   */
  public final Provider<Retrofit> retrofitProvider;

  public OrderApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApiService get() {
    // So two calls give two distinct service proxies.
    return provide(retrofitProvider.get());
  }

  public static OrderApiModule create(Provider<Retrofit> retrofitProvider) {
    return new OrderApiModule(retrofitProvider);
  }

  public static OrderApiService provide(Retrofit retrofit) {
    // A null from NetworkModule causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOrderApiService(retrofit));
  }
}
