/*
 * Decides whether the installed app is older than a required minimum version. It reads update JSON
 * from AdConfigHolder.lastTag, or from the "update_app_config" remote value when that is blank. It
 * parses the JSON with Gson into UpdateAppDto and compares minVersionCode to the local version
 * code. Any exception ends in false.
 */
package com.google.ik_sdk.ads3

import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.ik_sdk.util.SdkUtils
import com.dortalor.android.sdk.data.dto.pub.UpdateAppDto
import app.ads.AppContextHolder

internal class CheckUpdateAppJob(private val manager: AdsManager) {

    suspend fun execute(): Boolean {
        manager.showLogD("checkUpdateApp", StartRunLog)

        try {
            val lastTag = AdConfigHolder.lastTag
            var rawJson = lastTag
            // falls back to the remote config value; on failure the value above is kept
            runCatching {
                if (lastTag.isBlank()) {
                    rawJson = RemoteConfigHelper.remoteConfigValues["update_app_config"]?.getString() ?: ""
                }
            }

            // JSON that is still blank after the fallback returns false without parsing.
            if (!rawJson.isBlank()) {
                val remoteConfig = Gson().fromJson(rawJson, UpdateAppDto::class.java)

                try {
                    val localVersionCode = SdkUtils.getVersionCode(AppContextHolder.getAppContext())
                    // The comparison is strict: a minimum of 12 against local 12 returns false,
                    // and against local 11 returns true.
                    if (remoteConfig.minVersionCode > localVersionCode) {
                        return true
                    }
                } catch (error: PackageManager.NameNotFoundException) {
                    error.printStackTrace()
                }
            }
        } catch (error: Exception) {
            manager.showLogD(
                "checkUpdateApp",
                ErrorLogMessage(error)
            )
        }
        return false
    }
}
