/*
 * Delivers OptionApiService: get pulls Retrofit from the stored provider, then provide asks
 * NetworkModule to create the service and null-checks it.
 */
package di;

import com.torvira.baarnet.data.remote.api.OptionApiService;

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
public final class OptionApiModule implements Factory<OptionApiService> {
  public final Provider<Retrofit> retrofitProvider;

  public OptionApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OptionApiService get() {
    // Every call makes a new Retrofit.create proxy; this class keeps no single instance.
    return provide(retrofitProvider.get());
  }

  public static OptionApiModule create(Provider<Retrofit> retrofitProvider) {
    return new OptionApiModule(retrofitProvider);
  }

  public static OptionApiService provide(Retrofit retrofit) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOptionApiService(retrofit));
  }
}
