/*
 * Factory for NotificationApiService: the stored Retrofit provider is read when get runs, and
 * provide builds the service through NetworkModule, rejecting null.
 */
package di;

import com.torvira.baarnet.data.remote.api.NotificationApiService;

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
public final class NotificationApiModule implements Factory<NotificationApiService> {
  public final Provider<Retrofit> retrofitProvider;

  public NotificationApiModule(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApiService get() {
    // Each call yields a newly created service; singleton reuse is not handled inside this class.
    return provide(retrofitProvider.get());
  }

  public static NotificationApiModule create(Provider<Retrofit> retrofitProvider) {
    return new NotificationApiModule(retrofitProvider);
  }

  public static NotificationApiService provide(Retrofit retrofit) {
    // provide needs no factory instance, so callers holding a Retrofit can use it directly.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideNotificationApiService(retrofit));
  }
}
