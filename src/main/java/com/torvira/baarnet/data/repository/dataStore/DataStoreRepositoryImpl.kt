/*
 * Keeps simple settings as strings, booleans and ints in one private SharedPreferences file,
 * opened once at construction. Every write and the clear go through apply. They show in memory at
 * once and reach disk in the background, so the suspend functions never block on disk.
 */
package com.torvira.baarnet.data.repository.dataStore

import android.content.Context
import android.content.SharedPreferences
import auth.AppConstants

/**
 * PreferenceStore on the app's private shared preferences (AppConstants.PREFERENCES_NAME). A
 * getter returns null for a key that was never stored, so callers fall back to their defaults.
 */
class DataStoreRepositoryImpl(context: Context) : PreferenceStore {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(AppConstants.PREFERENCES_NAME, Context.MODE_PRIVATE)

    override suspend fun clear() {
        // This removes every key in the preferences file, not only those written through this
        // class.
        preferences.edit().clear().apply()
    }

    /**
     * contains is checked first so a getter's default is never passed off as a stored value.
     * Otherwise a stored false or 0 would look the same as a missing key.
     */
    override suspend fun getString(key: String): String? =
        if (preferences.contains(key)) preferences.getString(key, null) else null

    override suspend fun getBoolean(key: String): Boolean? =
        if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    override suspend fun getInt(key: String): Int? =
        if (preferences.contains(key)) preferences.getInt(key, 0) else null

    override suspend fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override suspend fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
