/*
 * Starts the purchase flow for a product only when the billing process does not report it as
 * purchased.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager as BillingController

suspend fun purchaseProductCoroutine(activity: Activity, productId: String) {
    // A missing billing process counts as not purchased, so the flow starts.
    val isPurchased = BillingController.mBillingProcess?.isPurchased(productId) ?: false
    if (isPurchased) {
        BillingController.showLogD("purchase", ProductAlreadyPurchasedLogMessage(productId))
    } else {
        BillingController.showLogD("purchase", PurchaseNotPurchasedLog(productId, false))
        BillingController.startPurchase(activity, productId)
    }
}
