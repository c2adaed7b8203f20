/*
 * Requests the "ik_native_ct_it" ad through AdManager, with the outcome delivered to the given
 * deferred.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.load.AdManager
import kotlinx.coroutines.CompletableDeferred

class AdLoadWaiter(
    private val loadState: CompletableDeferred<Boolean>
) {
    suspend fun await() = AdManager.instance.loadAd(AdLoadListener(loadState), "ik_native_ct_it")
}
