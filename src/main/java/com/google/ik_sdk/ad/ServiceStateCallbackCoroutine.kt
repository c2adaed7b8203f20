/*
 * Runs AdManager.tryNetworks(false) and passes the result to the callback.
 */
package com.google.ik_sdk.ad

import com.google.ik_sdk.load.AdManager

internal suspend fun serviceStateCallbackCoroutine(callback: (Boolean?) -> Unit) {
    val result = AdManager.tryNetworks(false)
    callback(result)
}
