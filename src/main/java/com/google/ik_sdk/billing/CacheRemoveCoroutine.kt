/*
 * Under the store's mutex, drops a product's cached entry and launches a save only if one existed.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.util.AdsUtils.launchBlock
import kotlinx.coroutines.sync.withLock

internal suspend fun PurchaseStore.removeCachedData(productId: String) {
    mutex.withLock {
        if (data.containsKey(productId)) {
            data.remove(productId)
            launchBlock(scope) { saveData() }
        }
    }
}
