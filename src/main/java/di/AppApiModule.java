/*
 * Builds AppApiService instances for the graph: the Retrofit provider supplies the client, and the
 * static provide turns it into the service through NetworkModule.
 */
package di;

import com.torvira.baarnet.data.remote.api.AppApiService;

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
public final class AppApiModule implements Factory<AppApiService> {
  public final Provider<Retrofit> retrofitProvider;

  public AppApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApiService get() {
    // No caching happens here: each get reads the provider and calls Retrofit.create again.
    return provide(retrofitProvider.get());
  }

  public static AppApiModule create(Provider<Retrofit> retrofitProvider) {
    return new AppApiModule(retrofitProvider);
  }

  public static AppApiService provide(Retrofit retrofit) {
    // Throws NullPointerException if NetworkModule hands back null, rather than returning it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAppApiService(retrofit));
  }
}
