/*
 * Reads the notification description string from an optional map; null when missing, not a String,
 * or failing.
 */
package com.google.ik_sdk.ads

internal class NotificationDescriptionReader(
    private val map: HashMap<*, *>?,
) {
    suspend fun read(): String? =
        runCatching {
            map?.get("ik_hp_ntf_des") as? String
        }.getOrNull()
}
