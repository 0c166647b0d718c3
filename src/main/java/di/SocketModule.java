/*
 * Supplies ApiHttpClient: get takes an OkHttpClient from its provider and provide wraps it in an
 * ApiHttpClientImpl via NetworkModule, rejecting null.
 */
package di;

import client.ApiHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SocketModule implements Factory<ApiHttpClient> {
  /**
   * Holds the provider, not a client, so resolution waits until get.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public SocketModule(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiHttpClient get() {
    // A new ApiHttpClientImpl is built around the provided client on every call; nothing is cached
    // here.
    return provide(okHttpClientProvider.get());
  }

  public static SocketModule create(Provider<OkHttpClient> okHttpClientProvider) {
    return new SocketModule(okHttpClientProvider);
  }

  public static ApiHttpClient provide(OkHttpClient okHttpClient) {
    // NullPointerException if NetworkModule returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideApiHttpClient(okHttpClient));
  }
}
