package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.prefs.AsyncPrefs

internal class OtherConfigSaver {

    // The outer result covers reading the remote value, the inner one parsing and saving it.
    suspend fun save(): Result<Result<Unit>> = runCatching {
        val firebaseRemoteConfig = RemoteConfigHelper.getRemoteConfig()
        val extraConfigJson = firebaseRemoteConfig?.getString("other_config_data") ?: ""
        runCatching {
            // A blank or malformed string fails here and skips the save below, keeping the
            // previous stored value.
            AdConfigHolder.setExtraConfigMap(Gson().fromJson(extraConfigJson, HashMap::class.java))
            
            AsyncPrefs.putString("other_config_data", extraConfigJson)
        }
    }
}
