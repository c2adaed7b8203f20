package com.dortalor.android.sdk.utils

import app.ads.AppContextHolder
import network.NetworkUtils
import java.util.Locale

/**
 * Device checks of the SDK.
 */
object IKUtils {

    /** A device set to mainland China, where the China ad networks are started. */
    fun isChineseDevice(): Boolean = Locale.getDefault().country.equals("CN", ignoreCase = true)

    /** Whether the application has a connection with internet capability; false before it exists. */
    fun isConnectionAvailable(): Boolean {
        val context = AppContextHolder.instance?.applicationContext ?: return false
        return NetworkUtils.isOnline(context)
    }
}
