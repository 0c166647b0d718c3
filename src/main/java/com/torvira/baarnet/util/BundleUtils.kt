package com.torvira.baarnet.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * The parcelable stored under [key], read with the typed getter where the SDK has it (API 33 and
 * later) and with the old one before; null when the key is missing or holds another type.
 */
inline fun <reified T : Parcelable> Bundle.getSdkParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        // The untyped getter is deprecated from API 33; the safe cast turns a value of another
        // type into null.
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }
