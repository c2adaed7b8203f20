/*
 * Stores a changed remote_version in preferences and sets it as an analytics user property,
 * turning any exception into a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.prefs.AsyncPrefs
import app.ads.AppContextHolder

suspend fun remoteVersionUpdate(configUpdate: ConfigUpdate): Result<Unit> = runCatching {
    if (configUpdate.updatedKeys.contains("remote_version")) {
        val version =
            RemoteConfigHelper.getRemoteConfig()?.getString("remote_version") ?: ""
        // Blank or absent values are ignored, so the stored version stays as it was.
        if (version.isNotBlank()) {
            AsyncPrefs.putString("remote_version", version)
            // Without an app context only the preference is written, and the user property is
            // skipped.
            AppContextHolder.instance?.let { ctx ->
                FirebaseAnalytics.getInstance(ctx)
                    .setUserProperty("remote_version", version)
            }
        }
    }
}
