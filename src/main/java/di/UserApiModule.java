/*
 * Makes UserApiService from the Retrofit handed over by its provider, with NetworkModule doing the
 * creation and a null check guarding the result.
 */
package di;

import com.torvira.baarnet.data.remote.api.UserApiService;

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
public final class UserApiModule implements Factory<UserApiService> {
  public final Provider<Retrofit> retrofitProvider;

  public UserApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    // New service on each call; the provider is read every time.
    return provide(retrofitProvider.get());
  }

  public static UserApiModule create(Provider<Retrofit> retrofitProvider) {
    return new UserApiModule(retrofitProvider);
  }

  public static UserApiService provide(Retrofit retrofit) {
    // Callable without a factory when a Retrofit is already at hand.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideUserApiService(retrofit));
  }
}
