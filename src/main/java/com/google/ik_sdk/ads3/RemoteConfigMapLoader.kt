/*
 * Supplies the remote config values map, using the shared fetched map when it has entries and the
 * built-in defaults otherwise.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import config.RemoteConfigDefaults

internal class RemoteConfigMapLoader {

    suspend fun load(): MutableMap<String, IKRemoteConfigValue> {
        return if (RemoteConfigHelper.dataMap.isNotEmpty()) {
            // The shared map object itself is returned, not a copy, so a caller's changes alter
            // dataMap.
            RemoteConfigHelper.dataMap as MutableMap<String, IKRemoteConfigValue>
        } else {
            // No fetched values yet: build the map from the default values
            val map = HashMap<String, IKRemoteConfigValue>()
            // A fresh map is built on each call and is never stored into dataMap.
            for (entry in RemoteConfigDefaults.defaultValues.entries) {
                map[entry.key] = IKRemoteConfigValue(entry.value)
            }
            map
        }
    }
}
