/*
 * Creates MapApiService from the Retrofit its provider returns, via NetworkModule, throwing on a
 * null result; get and the static provide share that one path.
 */
package di;

import com.torvira.baarnet.data.remote.api.MapApiService;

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
public final class MapApiModule implements Factory<MapApiService> {
  /**
   * Only stored by the constructor; nothing is resolved until get runs.
   */
  public final Provider<Retrofit> retrofitProvider;

  public MapApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapApiService get() {
    // Retrofit is fetched again and a new proxy created on each call.
    return provide(retrofitProvider.get());
  }

  public static MapApiModule create(Provider<Retrofit> retrofitProvider) {
    return new MapApiModule(retrofitProvider);
  }

  public static MapApiService provide(Retrofit retrofit) {
    // Null from NetworkModule raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideMapApiService(retrofit));
  }
}
