package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager as BillingController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchInAppPurchase(activity: Activity, productId: String) {
    // When no billing process exists, nothing is queried and the call returns without error.
    BillingController.mBillingProcess?.let { billetProcess ->
        withContext(Dispatchers.Default) {
            // The product details query runs on the default dispatcher, with the
            // activity kept for launching the flow.
            ProductDetailsQuery(
                billingProcess = billetProcess,
                productId = productId,
                productType = "inapp",
                listener = BillingPurchaseListener(null),
                activity = activity
            ).run()
        }
    }
}
