package di;

import app.image.ApiHttpClientImpl;

import auth.AuthTokenHolder;

import client.ApiHttpClient;

import com.torvira.baarnet.R;
import com.torvira.baarnet.app.MyApplication;
import com.torvira.baarnet.data.remote.api.AddressApiService;
import com.torvira.baarnet.data.remote.api.AppApiService;
import com.torvira.baarnet.data.remote.api.AuthApiService;
import com.torvira.baarnet.data.remote.api.DriverApiService;
import com.torvira.baarnet.data.remote.api.GiftApiService;
import com.torvira.baarnet.data.remote.api.MapApiService;
import com.torvira.baarnet.data.remote.api.NotificationApiService;
import com.torvira.baarnet.data.remote.api.OptionApiService;
import com.torvira.baarnet.data.remote.api.OrderApiService;
import com.torvira.baarnet.data.remote.api.TransactionApiService;
import com.torvira.baarnet.data.remote.api.UserApiService;
import com.torvira.baarnet.data.remote.api.WalletApiService;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network bindings of the singleton graph: one OkHttpClient, one Retrofit on the app's
 * server, the image client and one service per API interface. The factories beside this class
 * (OkHttpModule, RetrofitModule, ...) call these methods.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class NetworkModule {
  /**
   * System property that overrides the server address; tests set it to the local server.
   */
  public static final String SERVER_URL_PROPERTY = "baarnet.server_url";

  /**
   * Holds only static provider methods, so no instance is ever made.
   */
  private NetworkModule() {
  }

  /**
   * The server address: the system property when it is set, else the string resource
   * server_url. Retrofit needs it to end with a slash.
   */
  public static String serverUrl() {
    // The property is read on every call. A value ending in "/api" comes back as "/api/"; one that
    // already ends in a slash is returned unchanged.
    String url = System.getProperty(SERVER_URL_PROPERTY);
    // An empty property counts as unset, so the resource is used instead of an empty base URL.
    if (url == null || url.isEmpty()) {
      url = MyApplication.instance.getString(R.string.server_url);
    }
    return url.endsWith("/") ? url : url + "/";
  }

  /**
   * Sends the sign-in token with every request once one is held, and sends requests for other
   * hosts (the absolute direction URL of MapApiService) to the app's server, keeping their path
   * and query.
   */
  @Provides
  @Singleton
  public static OkHttpClient provideOkHttpClient() {
    return new OkHttpClient.Builder()
        .addInterceptor(chain -> {
          Request request = chain.request();
          // Read per request, so a property set later also moves redirected requests, while
          // Retrofit keeps the base URL it read once at build time. A malformed address throws
          // here.
          HttpUrl server = HttpUrl.get(serverUrl());
          HttpUrl url = request.url();
          Request.Builder builder = request.newBuilder();
          // Only the host is compared: a request to the server's host on another port or scheme
          // keeps its own URL.
          if (!url.host().equals(server.host())) {
            // Server path "/api/" with request path "/route/x" gives "/api/route/x"; substring(1)
            // drops the request's leading slash because serverUrl() always ends with one. A
            // request without a query gets none.
            builder.url(server.newBuilder()
                .encodedPath(server.encodedPath() + url.encodedPath().substring(1))
                .encodedQuery(url.encodedQuery())
                .build());
          }
          // Set after the rewrite so redirected requests carry it too. With a null or empty token
          // the request goes out without Authorization.
          String token = AuthTokenHolder.INSTANCE.getToken();
          if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
          }
          return chain.proceed(builder.build());
        })
        .build();
  }

  @Provides
  @Singleton
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // The trailing slash that serverUrl() guarantees is required by Retrofit's baseUrl.
    return new Retrofit.Builder()
        .baseUrl(serverUrl())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  @Provides
  @Singleton
  public static ApiHttpClient provideApiHttpClient(OkHttpClient okHttpClient) {
    // Shares the one OkHttpClient, so its requests pass through the same interceptor as the API
    // services.
    return new ApiHttpClientImpl(okHttpClient);
  }

  @Provides
  @Singleton
  public static UserApiService provideUserApiService(Retrofit retrofit) {
    // Every service is created on the same Retrofit, so all of them share its client, base URL and
    // Gson converter.
    return retrofit.create(UserApiService.class);
  }

  @Provides
  @Singleton
  public static MapApiService provideMapApiService(Retrofit retrofit) {
    return retrofit.create(MapApiService.class);
  }

  @Provides
  @Singleton
  public static AuthApiService provideAuthApiService(Retrofit retrofit) {
    return retrofit.create(AuthApiService.class);
  }

  @Provides
  @Singleton
  public static OrderApiService provideOrderApiService(Retrofit retrofit) {
    return retrofit.create(OrderApiService.class);
  }

  @Provides
  @Singleton
  public static AddressApiService provideAddressApiService(Retrofit retrofit) {
    return retrofit.create(AddressApiService.class);
  }

  @Provides
  @Singleton
  public static GiftApiService provideGiftApiService(Retrofit retrofit) {
    return retrofit.create(GiftApiService.class);
  }

  @Provides
  @Singleton
  public static NotificationApiService provideNotificationApiService(Retrofit retrofit) {
    return retrofit.create(NotificationApiService.class);
  }

  @Provides
  @Singleton
  public static OptionApiService provideOptionApiService(Retrofit retrofit) {
    return retrofit.create(OptionApiService.class);
  }

  @Provides
  @Singleton
  public static DriverApiService provideDriverApiService(Retrofit retrofit) {
    return retrofit.create(DriverApiService.class);
  }

  @Provides
  @Singleton
  public static AppApiService provideAppApiService(Retrofit retrofit) {
    return retrofit.create(AppApiService.class);
  }

  @Provides
  @Singleton
  public static TransactionApiService provideTransactionApiService(Retrofit retrofit) {
    return retrofit.create(TransactionApiService.class);
  }

  @Provides
  @Singleton
  public static WalletApiService provideWalletApiService(Retrofit retrofit) {
    return retrofit.create(WalletApiService.class);
  }
}
