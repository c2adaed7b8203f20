package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import iapcore.BillingController

internal suspend fun trackIap(productId: String, purchaseInfo: PurchaseInfo) {
    val handler = BillingController.handler
    handler.showLogD("whenProductPurchased", TrackingStartLog)
    handler.trackingIAP(productId, purchaseInfo)
    // Tracking runs first; a listener failure afterwards is swallowed.
    runCatching {
        BillingController.handler.mListener?.onProductPurchased(purchaseInfo, productId)
    }
}
