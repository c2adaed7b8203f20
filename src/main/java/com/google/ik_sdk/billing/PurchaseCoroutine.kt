/*
 * Starts a purchase of one product through BillingController.mBillingProcess, with
 * MultiplePurchaseCallback ending the flow for this activity when it completes.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcallback.PurchaseCallback
import billingcore.BillingManager as BillingController

internal class PurchaseCoroutine(
    private val activity: Activity,
    callback: PurchaseCallback?,
    private val productId: String,
) {

    private var callback: PurchaseCallback? = null

    suspend fun run() {
        // If mBillingProcess is null, nothing is started and no callback fires.
        BillingController.mBillingProcess?.purchaseProduct(
            productId,
            MultiplePurchaseCallback(activity, productId, null),
        )
    }
}
