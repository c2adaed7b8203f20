/*
 * Logs the start, runs IAP tracking for the product, then passes the result to mListener,
 * swallowing any exception from that listener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import billingcore.BillingManager as BillingController

internal suspend fun trackIap(productId: String, purchaseInfo: PurchaseInfo?) {
    val handler = BillingController.instance
    handler.showLogD("whenProductPurchased", TrackingStartLog)
    handler.trackingIAP(productId, purchaseInfo)
    runCatching {
        BillingController.instance.mListener?.onPurchaseResult(purchaseInfo, productId)
    }
}
