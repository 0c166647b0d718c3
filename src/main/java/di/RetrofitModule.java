/*
 * Supplies Retrofit: get takes an OkHttpClient from its provider and provide passes it to
 * NetworkModule.provideRetrofit, failing on null.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule implements Factory<Retrofit> {
  /**
   * Read per get, not at construction.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call builds a new Retrofit, reading serverUrl() at that moment, so a changed server_url
    // system property affects only later builds.
    return provide(okHttpClientProvider.get());
  }

  public static RetrofitModule create(Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule(okHttpClientProvider);
  }

  public static Retrofit provide(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit(okHttpClient));
  }
}
