/*
 * Adds one purchase to the shared store under its mutex and schedules a save.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.launch

class PurchaseSaveCoroutine2(
    private val store: PurchaseStore,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo
) {
    suspend fun run() {
        val mutex = store.mutex
        mutex.lock(null)
        try {
            // The first record for a product wins; later ones are ignored and trigger no save.
            if (!store.data.containsKey(productId)) {
                store.data[productId] = purchaseInfo
                // Launched rather than awaited, so the save may run after the mutex is released.
                store.scope.launch { store.saveData() }
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
