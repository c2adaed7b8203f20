/*
 * Reports a purchase-initialization failure to the listener registered for one product id, then
 * unregisters it.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class FailPurchaseCoroutine(
    private val billingProcess: BillingManager,
    private val productId: String,
) {

    suspend fun run() {
        runCatching {
            billingProcess.purchaseListeners[productId]?.onPurchaseError(
                productId,
                IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE,
            )
            // Removal is skipped if onPurchaseError throws, since runCatching then exits early.
            billingProcess.purchaseListeners.remove(productId)
        }
    }
}
