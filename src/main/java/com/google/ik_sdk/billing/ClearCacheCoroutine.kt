/*
 * Under the store's mutex, empties the in-memory purchase data, then launches a save of that data
 * on the store's scope.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.util.AdsUtils
import kotlinx.coroutines.sync.withLock

private suspend fun clearCacheCoroutine(receiver: PurchaseStore) {
    val mutexLocal = receiver.mutex
    mutexLocal.withLock {
        receiver.data.clear()
        AdsUtils.launchBlock(receiver.scope) { receiver.saveData() }
    }
}
