/*
 * Starts a subscription purchase for one product. It logs and stops when the billing process
 * reports the product already purchased. Otherwise it logs the start and runs ProductDetailsQuery
 * for type "subs" on the Default dispatcher with a SubscribeListener built from null.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager as BillingController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeJob(
    private val productId: String,
    private val activity: Activity
) {
    suspend fun run() {
        if (BillingController.instance.mBillingProcess?.isPurchased(productId) == true) {
            BillingController.instance.showLogD("subscribe", { "Already purchased, cancelling subscription..." })
            return
        }

        BillingController.instance.showLogD("subscribe", { "Starting subscription process..." })
        // A null billing process skips the check above, since null == true is false, and ends the
        // job here after the start message is logged.
        val billingProcess = BillingController.instance.mBillingProcess ?: return
        withContext(Dispatchers.Default) {
            ProductDetailsQuery(
                billingProcess,
                productId,
                "subs",
                SubscribeListener(null),
                activity
            ).run()
        }
    }
}
