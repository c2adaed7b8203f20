/*
 * Runs savePurchaseData on the IO dispatcher, so the preference writes leave the caller's
 * dispatcher.
 */
package com.google.ik_sdk.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseStore.saveData() {
    withContext(Dispatchers.IO) {
        savePurchaseData()
    }
}
