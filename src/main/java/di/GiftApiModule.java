/*
 * Provides GiftApiService through NetworkModule.provideGiftApiService, fed the Retrofit that its
 * provider supplies when get runs.
 */
package di;

import com.torvira.baarnet.data.remote.api.GiftApiService;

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
public final class GiftApiModule implements Factory<GiftApiService> {
  public final Provider<Retrofit> retrofitProvider;

  public GiftApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftApiService get() {
    // A fresh Retrofit lookup and a fresh service on every call; no instance is kept here.
    return provide(retrofitProvider.get());
  }

  public static GiftApiModule create(Provider<Retrofit> retrofitProvider) {
    return new GiftApiModule(retrofitProvider);
  }

  public static GiftApiService provide(Retrofit retrofit) {
    // Usable directly with a Retrofit in hand; a null result from NetworkModule throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGiftApiService(retrofit));
  }
}
