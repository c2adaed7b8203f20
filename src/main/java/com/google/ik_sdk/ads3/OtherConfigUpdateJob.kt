package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.Gson
import com.google.ik_sdk.prefs.AsyncPrefs
import java.lang.reflect.Type

/**
 * Acts only when the update lists other_config_data. Any other update is a no-op success.
 */
internal class OtherConfigUpdateJob(private val update: ConfigUpdate) {

    suspend fun execute(): Result<Unit> = runCatching {
        val key = "other_config_data"

        if (update.updatedKeys.contains(key)) {
            val jsonString = RemoteConfigHelper.getRemoteConfig()?.getString(key) ?: ""

            // a failure here is ignored and does not fail the update
            runCatching {
                // update cache AdConfigHolder
                val type: Type = HashMap::class.java
                // The memory cache is set before prefs, so if the memory update throws, prefs keep
                // the old value.
                AdConfigHolder.setExtraConfigMap(Gson().fromJson(jsonString, type))

                // update cache (Prefs)
                AsyncPrefs.putString("other_config_data", jsonString)
            }
        }
    }
}
