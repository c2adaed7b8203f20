package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager as BillingController
import kotlinx.coroutines.withContext

suspend fun launchInAppPurchase(activity: Activity, productId: String) {
    // When no billing process exists, nothing is queried and the call returns without error.
    BillingController.mBillingProcess?.let { billetProcess ->
        withContext(rj.n0_2.a) {
            // The product details query runs on the dispatcher given by rj.n0_2.a, with the
            // activity kept for launching the flow.
            ProductDetailsQuery(
                billetProcess = billetProcess,
                productId = productId,
                productType = "inapp",
                productDetailsFetchedCallback = PurchaseStubCallback(null),
                billingFlowLauncherActivity = activity
            )
        }
    }
}
