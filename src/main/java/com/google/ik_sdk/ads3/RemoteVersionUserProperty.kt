/*
 * Reads remote_version from Remote Config. When the value is non-blank, it stores it in
 * preferences and sets it as an analytics user property. runCatching captures any failure in the
 * returned Result.
 */
package com.google.ik_sdk.ads3

import app.ads.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.ik_sdk.prefs.AsyncPrefs

suspend fun RemoteVersionUserProperty() = runCatching {
    val remoteConfig = RemoteConfigHelper.getRemoteConfig()
    val remoteVersion = remoteConfig?.getString("remote_version") ?: ""
    if (remoteVersion.isNotBlank()) {
        AsyncPrefs.putString("remote_version", remoteVersion)
        val appContext = AppContextHolder.instance
        // Without an app context, the value is still saved to preferences but is not sent to
        // analytics.
        if (appContext != null) {
            FirebaseAnalytics.getInstance(appContext)
                .setUserProperty("remote_version", remoteVersion)
        }
    }
}
