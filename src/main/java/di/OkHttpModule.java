/*
 * Supplies the OkHttpClient through NetworkModule.provideOkHttpClient; having no dependencies, it
 * hands out one shared factory instance.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpModule implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Each call builds a new client with its own interceptor.
    return provide();
  }

  public static OkHttpModule create() {
    // The holder class is initialised on first use, so the JVM makes the instance lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provide() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient());
  }

  public static final class InstanceHolder {
    public static final OkHttpModule INSTANCE = new OkHttpModule();
  }
}
