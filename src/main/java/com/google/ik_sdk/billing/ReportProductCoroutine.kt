package com.google.ik_sdk.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reportProductCoroutine(productId: String) {
    // The work runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        TempPurchaseHistoryCacher(productId).run {
            cache()
        }
    }
}
