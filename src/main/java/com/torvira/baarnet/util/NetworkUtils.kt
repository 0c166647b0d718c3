package com.torvira.baarnet.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the device has a connected network; the calls check it before reaching the server.
 */
@Suppress("DEPRECATION")
fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo means no network and gives false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
