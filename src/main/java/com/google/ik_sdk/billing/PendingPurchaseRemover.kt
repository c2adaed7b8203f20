/*
 * Reports a failure to the purchase listener registered for a product id on the manager, then
 * drops that listener.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

suspend fun BillingManager.removePendingPurchase(productId: String) {
    runCatching {

        // The listener is told first so it still gets the error before it is removed. If no
        // listener is registered, remove still runs. If onPurchaseError throws, runCatching ends
        // the block and the removal is skipped.
        purchaseListeners[productId]?.onPurchaseError(
            productId,
            IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE
        )
        purchaseListeners.remove(productId)
    }
}
