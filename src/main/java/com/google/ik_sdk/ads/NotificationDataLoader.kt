/*
 * Returns the string stored under the key from SDKDataHolder, or null for a missing map, a missing
 * key or a non-string value.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder
import kotlinx.coroutines.CoroutineScope

class NotificationDataLoader(
    private val scope: CoroutineScope,
    private val data: HashMap<String, Any>?,
) {
    fun load(): String? {
        return data?.let {
            runCatching {
                it[SDKDataHolder.FFun.instance.dataKey()] as? String
            }.getOrNull()
        }
    }
}
