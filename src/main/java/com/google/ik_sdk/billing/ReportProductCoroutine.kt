package com.google.ik_sdk.billing

import kotlinx.coroutines.withContext

suspend fun reportProductCoroutine(productId: String) {
    // The work runs on the dispatcher given by rj.n0_2.c.
    withContext(rj.n0_2.c) {
        TempPurchaseHistoryCacher.run {
            productId
        }
    }
}
