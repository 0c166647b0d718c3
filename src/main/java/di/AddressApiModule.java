/*
 * Supplies AddressApiService: get takes a Retrofit from its provider and passes it to provide,
 * which delegates to NetworkModule and rejects a null result.
 */
package di;

import com.torvira.baarnet.data.remote.api.AddressApiService;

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
public final class AddressApiModule implements Factory<AddressApiService> {
  public final Provider<Retrofit> retrofitProvider;

  public AddressApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressApiService get() {
    // Every call fetches Retrofit anew and creates a new service; the factory caches nothing
    // itself.
    return provide(retrofitProvider.get());
  }

  public static AddressApiModule create(Provider<Retrofit> retrofitProvider) {
    return new AddressApiModule(retrofitProvider);
  }

  public static AddressApiService provide(Retrofit retrofit) {
    // A null from the provides method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAddressApiService(retrofit));
  }
}
