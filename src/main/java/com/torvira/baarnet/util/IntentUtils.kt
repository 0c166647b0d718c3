package com.torvira.baarnet.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the dialer with the number filled in; ACTION_DIAL needs no call permission.
 */
fun dialNumber(context: Context, number: String) {
    // Throws ActivityNotFoundException when no app handles ACTION_DIAL.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}

/**
 * Opens this app's page in the system settings, where the user can grant a denied permission.
 */
fun createAppSettingsIntent(packageName: String): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
