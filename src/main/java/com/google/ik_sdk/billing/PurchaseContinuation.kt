/*
 * Logs each purchase step under the "purchase" tag and, once a purchase check has a result, either
 * hands a subscription to the billing process or starts the purchase flow from the activity.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager as BillingController

suspend fun purchaseContinuation(activity: Activity, productId: String, isSubscription: Boolean) {
    BillingController.showLogD("purchase", PurchaseLogMessage(productId, isSubscription))
    BillingController.mBillingProcess
    BillingController.showLogD("purchase", BillingFailContextLog(productId, isSubscription))
}

// Continues the purchase once the billing check has delivered its result
suspend fun onPurchaseCheckResult(activity: Activity, productId: String, isSubscription: Boolean, isAvailable: Boolean) {
    // When the product is available, only a subscription goes on to purchaseProduct, with a
    // logging callback; an available in-app product stops after the log, and a null billing
    // process skips the call.
    if (isAvailable) {
        BillingController.showLogD("purchase", PurchasedLog(productId, isSubscription))
        if (isSubscription) {
            BillingController.mBillingProcess
                ?.purchaseProduct(productId, PurchaseLogCallback(activity, productId, null, isSubscription))
        }
    } else {
        BillingController.showLogD("purchase", PurchaseNotPurchasedLog(productId, isSubscription))
        BillingController.startPurchase(activity, productId)
    }
}
