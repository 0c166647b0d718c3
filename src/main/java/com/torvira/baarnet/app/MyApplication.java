package com.torvira.baarnet.app;

import auth.AppConstants;
import auth.AuthTokenHolder;

import com.torvira.baarnet.BuildConfig;
import com.torvira.baarnet.data.repository.UserRepository;
import com.torvira.baarnet.data.repository.dataStore.DataStoreRepositoryImpl;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

/**
 * The application: the root of the Hilt graph (through BaseApplication), the app-wide context
 * for code without a screen, the stored sign-in token and the metrica reporting.
 */
@HiltAndroidApp
public class MyApplication extends BaseApplication {
  /**
   * Set at the start of onCreate, before the graph builds anything that reads the server address
   * or strings through it.
   */
  public static MyApplication instance;

  @Inject
  UserRepository userRepository;

  public static MyApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    instance = this;
    super.onCreate();

    // The token stored by the last sign-in reaches the requests and the screens of this run.
    String token;
    try {
      // Blocks the main thread until the stored token is read, so it is in AuthTokenHolder before
      // any activity starts and sends a request.
      token = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, continuation) -> new DataStoreRepositoryImpl(this)
              .getString(AppConstants.USER_TOKEN_KEY, continuation));
    } catch (InterruptedException e) {
      // An interruption here stops the start instead of running on without the stored token.
      throw new IllegalStateException(e);
    }
    // Null when no token was ever stored; the holder is then left as it is.
    if (token != null) {
      AuthTokenHolder.INSTANCE.updateToken(token);
    }

    // Creating an extended library configuration. The project's key is not in its source (the
    // older BaarnetApp holds the text "YOUR_APPMETRICA_API_KEY", which the SDK refuses), so this is
    // an empty key of the form the SDK accepts; what it reports reaches no account.
    String API_KEY_METRICA = "00000000-0000-0000-0000-000000000000";
    YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(API_KEY_METRICA).withAppVersion(BuildConfig.VERSION_NAME)
        // Enabling automatic error reporting for this application.
        .withCrashReporting(true)
        // Enabling native crash reporting.
        .withNativeCrashReporting(true)
        .build();

    // Initializing the AppMetrica SDK.
    YandexMetrica.activate(this, config);

    // Automatic tracking of user activity.
    YandexMetrica.enableActivityAutoTracking(this);
    // Attached to the error and crash reports sent from here on, so it must follow the activation
    // above.
    YandexMetrica.putErrorEnvironmentValue("BarnetCustomer", "nvd2");
  }
}
