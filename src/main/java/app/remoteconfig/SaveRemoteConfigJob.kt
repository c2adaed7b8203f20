/*
 * Serializes ListenerRemover.configData to JSON with Gson and stores it under
 * ik_remote_config_data on the IO dispatcher; runCatching swallows any exception.
 */
package app.remoteconfig

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveRemoteConfigJob() {
    runCatching {
        val gson = Gson()
        val json = gson.toJson(ListenerRemover.configData)

        withContext(Dispatchers.IO) {
            savePreferenceJob(
                key = "ik_remote_config_data",
                value = json
            )
        }
    }
}
