/*
 * Provides TransactionApiService: the Retrofit provider is queried when get runs, and the static
 * provide creates the service through NetworkModule and checks it is not null.
 */
package di;

import com.torvira.baarnet.data.remote.api.TransactionApiService;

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
public final class TransactionApiModule implements Factory<TransactionApiService> {
  public final Provider<Retrofit> retrofitProvider;

  public TransactionApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionApiService get() {
    // Every call queries the provider and creates a new proxy, since the factory keeps no
    // instance.
    return provide(retrofitProvider.get());
  }

  public static TransactionApiModule create(Provider<Retrofit> retrofitProvider) {
    return new TransactionApiModule(retrofitProvider);
  }

  public static TransactionApiService provide(Retrofit retrofit) {
    // Null from NetworkModule throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideTransactionApiService(retrofit));
  }
}
