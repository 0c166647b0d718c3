/*
 * Sets up the application process. It installs MultiDex and keeps the application context in a
 * static field. On creation it configures AppMetrica crash and activity reporting, the
 * shared-preferences wrapper and the Toasty defaults.
 */
package com.torvira.baarnet;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.pixplicity.easyprefs.library.Prefs;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import es.dmoral.toasty.Toasty;

public class BaarnetApp extends MultiDexApplication {
    /**
     * Assigned in onCreate for code that has no Activity at hand; it stays null until then.
     */
    public static Context context;
    public static int workerCostGreater = 23000;
    /**
     * A leading-zero literal is octal in Java, so this is simply 0.
     */
    public static int workerCostLower = 00000;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here loads the extra dex files before onCreate or any other class needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        // Creating an extended library configuration.
        String API_KEY_METRICA = "YOUR_APPMETRICA_API_KEY";
        // The reported app version is taken from BuildConfig.VERSION_NAME.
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
        YandexMetrica.putErrorEnvironmentValue("BarnetCustomer", "nvd2");

        // Preferences are private to the app, named after the package, and built with
        // setUseDefaultSharedPreference enabled.
        new Prefs.Builder()
                .setContext(context)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // create Toasty
        Toasty.Config.getInstance().apply();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
