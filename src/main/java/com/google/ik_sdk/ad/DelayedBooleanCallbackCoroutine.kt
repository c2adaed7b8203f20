/*
 * Runs BannerController.tryNetworks(false) and passes its result to the callback.
 */
package com.google.ik_sdk.ad

import com.google.ik_sdk.j.BannerController

internal suspend fun delayedBooleanCallbackCoroutine(callback: (Boolean?) -> Unit) {
    val result = BannerController.tryNetworks(false)
    callback(result)
}
