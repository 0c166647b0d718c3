/*
 * Dagger factory for AuthApiService; get resolves Retrofit through the stored provider, and
 * provide, also callable without a factory, wraps NetworkModule.provideAuthApiService with a null
 * check.
 */
package di;

import com.torvira.baarnet.data.remote.api.AuthApiService;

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
public final class AuthApiModule implements Factory<AuthApiService> {
  public final Provider<Retrofit> retrofitProvider;

  public AuthApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    // The provider is consulted on each get, so a new service proxy results every time.
    return provide(retrofitProvider.get());
  }

  public static AuthApiModule create(Provider<Retrofit> retrofitProvider) {
    return new AuthApiModule(retrofitProvider);
  }

  public static AuthApiService provide(Retrofit retrofit) {
    // checkNotNullFromProvides fails fast on null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthApiService(retrofit));
  }
}
