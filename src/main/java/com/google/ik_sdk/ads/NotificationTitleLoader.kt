/*
 * Returns the string under ik_hp_ntf_title, or null for a missing map, a missing key or a
 * non-string value.
 */
package com.google.ik_sdk.ads

import kotlinx.coroutines.CoroutineScope

class NotificationTitleLoader(
    private val scope: CoroutineScope,
    private val data: HashMap<String, Any>?,
) {
    fun load(): String? {
        return data?.let {
            runCatching {
                it["ik_hp_ntf_title"] as? String
            }.getOrNull()
        }
    }
}
