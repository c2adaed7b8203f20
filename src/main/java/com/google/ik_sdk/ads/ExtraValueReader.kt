/*
 * Reads the action string under the SDK action key from an optional map, giving null when it is
 * missing, not a String, or throws.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.core.SDKDataHolder

internal class ExtraValueReader(
    private val map: HashMap<*, *>?,
) {
    suspend fun read(): String? =
        runCatching {
            map?.get(SDKDataHolder.FFun.actionKey()) as? String
        }.getOrNull()
}
