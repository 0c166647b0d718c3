/*
 * Reads and writes app settings in one private SharedPreferences file named by a string resource.
 * Most keys come from string resources; the message and searching entries use literal keys. Every
 * setter uses apply, which updates memory at once and writes to disk in the background, so a
 * getter called right after a setter sees the new value. When a key was never saved, getters
 * return fixed defaults.
 */
package com.torvira.baarnet.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvira.baarnet.R;

public class USharedPreference {

    private Context context;
    private SharedPreferences preference;


    public USharedPreference(Context context) {
        this.context = context;
        // The file name comes from resources, so changing that string switches to a different,
        // empty preference file.
        preference = context.getSharedPreferences(context.getResources().getString(R.string.app_preferences_name), Context.MODE_PRIVATE);
    }

    /**
     * key must be the stored key itself: a resolved resource string or one of the literal keys
     * used below.
     */
    public void removeValueFor(String key){
        preference.edit().remove(key).apply();
    }

    public void saveDeliveryFcmToken(String fcmToken) {
        preference.edit().putString(context.getString(R.string.pref_user_fcm_token), fcmToken).apply();
    }
  public String getDeliveryFcmToken() {
        // A missing token returns the resource's not-available text, not null or an empty string.
        return preference.getString(context.getString(R.string.pref_user_fcm_token), context.getResources().getString(R.string.preferences_not_available));
    }
    public void saveDeliveryName(String deliveryName) {
        preference.edit().putString(context.getString(R.string.pref_user_name), deliveryName).apply();
    }

    public String getDeliveryName() {
        // A missing name or phone number reads as an empty string, not null.
        return preference.getString(context.getString(R.string.pref_user_name), "");
    }

    public void saveDeliveryPhoneNumber(String deliveryPhoneNumber) {
        preference.edit().putString(context.getString(R.string.pref_user_phone_number), deliveryPhoneNumber).apply();
    }

    public String getDeliveryPhoneNumber() {
        return preference.getString(context.getString(R.string.pref_user_phone_number), "");
    }

    public void removeAllPrefs(){
        // Removes every key, including first-run flags and order data, so every getter falls back
        // to its default.
        preference.edit().clear().apply();
    }

    /**
     * @param isInOrder - is customer in order or not
     */
    public void saveIsInOrder (boolean isInOrder) {
        preference.edit().putBoolean(context.getString(R.string.pref_is_in_order), isInOrder).apply();
    }

    /**
     * @return whether the customer is in order, false if never saved
     */
    public boolean getIsInOrder () {
        return preference.getBoolean(context.getString(R.string.pref_is_in_order), false);
    }

    /**
     * Each first-run getter defaults to false. A flag therefore reads false both before it is
     * first saved and after removeAllPrefs.
     */
    public boolean getFirstRunLogin () {
        return preference.getBoolean(context.getString(R.string.pref_first_run_login), false);
    }
    public boolean getFirstRunRule () {
        return preference.getBoolean(context.getString(R.string.pref_first_run_rule), false);
    }
    public boolean getFirstRunInsurance () {
        return preference.getBoolean(context.getString(R.string.pref_first_run_insurance), false);
    }
    public boolean getFirstRunHome () {
        return preference.getBoolean(context.getString(R.string.pref_first_run_home), false);
    }
    public boolean getFirstRunBaseBill () {
        return preference.getBoolean(context.getString(R.string.pref_first_run_base_bill), false);
    }
    public boolean getFirstRunAOD () {
        return preference.getBoolean(context.getString(R.string.pref_first_run_aod), false);
    }
    public boolean getFirstRunTracking () {
        return preference.getBoolean(context.getString(R.string.pref_first_run_tracking), false);
    }


    public void saveOrderDetailsJson (String orderDetails) {
        preference.edit().putString(context.getString(R.string.pref_order_detail), orderDetails).apply();

    }
    public String getOrderDetailsJson () {
        // Returns null when no order detail was saved, so callers must check before parsing. The
        // order ID and the simple order detail behave the same way.
        return preference.getString(context.getString(R.string.pref_order_detail), null);
    }

    public void saveOrderId (String orderId) {
        preference.edit().putString(context.getString(R.string.pref_order_id), orderId).apply();

    }
    public String getOrderId () {
        return preference.getString(context.getString(R.string.pref_order_id), null);
    }




    public void saveSimpleOrderDetailsJson (String orderDetails) {
        preference.edit().putString(context.getString(R.string.pref_simple_order_detail), orderDetails).apply();

    }
    public String getSimpleOrderDetailsJson () {
        return preference.getString(context.getString(R.string.pref_simple_order_detail), null);
    }

    public void saveVerifyStartTime (long verifyStartTime) {
        preference.edit().putLong(context.getString(R.string.pref_verify_start_time), verifyStartTime).apply();
    }
    public long getVerifyStartTime() {
        // Defaults to the current time, so the elapsed time since a never-saved start reads as
        // about zero instead of a very large number.
        return preference.getLong(context.getString(R.string.pref_verify_start_time), System.currentTimeMillis());
    }


    public void saveSupportTell (String tell) {
        preference.edit().putString(context.getString(R.string.pref_support_tell), tell).apply();
    }
    public String getSupportTell() {
        return preference.getString(context.getString(R.string.pref_support_tell), "");
    }
    public void saveMessage (String message) {
        // Uses a literal key instead of a resource key, so it does not follow resource changes.
        // removeValueFor("message") deletes it.
        preference.edit().putString("message", message).apply();
    }

    public void saveFirstRunLogin (boolean isFirstRun) {
        preference.edit().putBoolean(context.getString(R.string.pref_first_run_login), isFirstRun).apply();
    }
    public void saveFirstRunRule (boolean isFirstRun) {
       preference.edit().putBoolean(context.getString(R.string.pref_first_run_rule), isFirstRun).apply();
    }
    public void saveFirstRunInsurance (boolean isFirstRun) {
        preference.edit().putBoolean(context.getString(R.string.pref_first_run_insurance), isFirstRun).apply();
    }
    public void saveFirstRunHome (boolean isFirstRun) {
        preference.edit().putBoolean(context.getString(R.string.pref_first_run_home), isFirstRun).apply();
    }
    public void saveFirstRunBaseBill (boolean isFirstRun) {
        preference.edit().putBoolean(context.getString(R.string.pref_first_run_base_bill), isFirstRun).apply();
    }
    public void saveFirstRunAOD (boolean isFirstRun) {
        preference.edit().putBoolean(context.getString(R.string.pref_first_run_aod), isFirstRun).apply();
    }
    public void saveFirstRunTracking (boolean isFirstRun) {
        preference.edit().putBoolean(context.getString(R.string.pref_first_run_tracking), isFirstRun).apply();
    }

    public String getMessage() {
        return preference.getString("message", "");
    }

    public void saveSearchingID(String searchingID, int count) {
        // The ID and the count are written in one edit, so they are committed together.
        preference.edit()
                .putString("saveSearchingID", searchingID)
                .putInt("saveSearchingCount", count)
                .apply();
    }

    public String getSaveSearchingID() {
        // For an unsaved search, the ID defaults to the string "0" and the count defaults to 0.
        return preference.getString("saveSearchingID", "0");
    }

    public int getSaveSearchingCount() {
        return preference.getInt("saveSearchingCount", 0);
    }
}
