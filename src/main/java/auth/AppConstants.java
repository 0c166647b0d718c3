/*
 * Holds the string names shared across the app as compile-time constants: first-run flag names, a
 * preferences name and title, and value keys grouped under the keys comment. Every member is
 * static, so INSTANCE is needed only by callers that want an object reference.
 */
package auth;

import org.jetbrains.annotations.NotNull;

public final class AppConstants {
    /**
     * A single shared instance; it carries no state of its own.
     */
    public static final @NotNull AppConstants INSTANCE = new AppConstants();
    /**
     * Each static final String set from a literal is a constant variable, so Java copies the text
     * into each class that uses it at compile time; after changing a value, recompile every user
     * or stale copies remain.
     */
    public static final @NotNull String APP_NAME = "barnameh";
    public static final @NotNull String BAARNET = "baarnet";
    public static final @NotNull String PREFERENCES_NAME = "my_preferences";
    public static final @NotNull String FIRST_RUN_LOGIN = "first_run_login";
    public static final @NotNull String FIRST_RUN_REGISTER = "first_run_register";
    public static final @NotNull String FIRST_RUN_SPLASH = "first_run_splash";
    public static final @NotNull String BARNAMEH_TITLE = "Barnameh";
    public static final @NotNull String FIRST_RUN_HOME = "first_run_home";
    public static final @NotNull String FIRST_RUN_ORDER_DETAILS = "first_run_order_details";
    public static final @NotNull String FIRST_RUN_TRACKING = "first_run_tracking";
    public static final @NotNull String FIRST_RUN_INVOICE = "first_run_invoice";
    public static final @NotNull String FIRST_RUN_MAIN = "first_run_main";
    // keys
    public static final @NotNull String FCM_TOKEN_KEY = "fcm_token";
    /**
     * Renaming a field leaves its value intact, while editing a value changes the string that
     * every reader and writer of that key sees.
     */
    public static final @NotNull String USER_TOKEN_KEY = "user_token";
    public static final @NotNull String USER_ID_KEY = "user_id";
    public static final @NotNull String USER_MOBILE_KEY = "user_mobile";
    public static final @NotNull String FULL_NAME_KEY = "full_name";
    public static final @NotNull String CHARGE_KEY = "charge";
    public static final @NotNull String IMG_URL_KEY = "img_url";
    public static final @NotNull String SUPPORT_TEL_KEY = "support_tel";
    public static final @NotNull String TRIES_COUNT_KEY = "tries_count";
    public static final @NotNull String SEARCHING_ORDER_ID_KEY = "searching_order_id";
    public static final @NotNull String DRIVER_STATUS_CHANGED = "driver_status_changed";
    public static final @NotNull String ORDER_ID_KEY = "order_id";
    public static final @NotNull String SHOW_DRIVER_SCORE_DIALOG_KEY = "show_driver_score_dialog";
    public static final @NotNull String ORDER_CANCELED = "order_canceled";
    public static final @NotNull String ORDER_FINISHED = "order_finished";
    public static final @NotNull String ORDER_ACCEPTED = "order_accepted";
    public static final @NotNull String ORDER_ENABLED = "order_enabled";
    public static final @NotNull String CARGO_ANNOUNCEMENT_REGISTERED = "cargo_announcement_registered";
    public static final @NotNull String ADDRESS_MOBILE_KEY = "address_mobile";
    public static final @NotNull String OPEN_CARGO_KEY = "open_cargo";
}
