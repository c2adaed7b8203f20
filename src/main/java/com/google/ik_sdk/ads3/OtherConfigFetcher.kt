/*
 * Reads other_config_data from the config JSON and logs it, then parses it with Gson into a map
 * for AdConfigHolder and persists the raw string.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.util.AdLogger
import java.lang.reflect.Type
import org.json.JSONObject

internal object OtherConfigFetcher {

    suspend fun fetch(configJson: JSONObject?) = runCatching {
        // JSONObject.getString throws when the key is absent, and the outer runCatching turns that
        // into a failed Result.
        val dataOther = configJson?.getString("other_config_data").orEmpty()
        AdLogger.log("IKRemoteDataManager_", ConfigDataLogger(dataOther))
        // Parse or save failures are swallowed here, so the outer Result still succeeds, and the
        // map is set before the string is stored.
        runCatching<Unit> {
            AdConfigHolder.setExtraConfigMap(
                Gson().fromJson(dataOther, HashMap::class.java as Type)
            )
            AsyncPrefs.putString("other_config_data", dataOther)
        }
    }
}
