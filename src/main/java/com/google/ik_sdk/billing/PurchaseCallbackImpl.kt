package com.google.ik_sdk.billing

import billingcore.BillingManager
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.google.ik_sdk.listener.PurchaseListener

/**
 * Forwards a purchase result to the global listener, the direct listener and the per-product
 * listener registered under productId.
 */
class PurchaseCallbackImpl(
    private val billingProcess: BillingManager,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val listener: PurchaseListener?
) : BillingCallback{
    override fun onSuccess(info: PurchaseInfo) {
        // Sends the purchaseInfo given to the constructor, not the info that arrives with the
        // result.
        billingProcess.billingListener?.onSuccess(this.purchaseInfo, this.productId)
        listener?.onSuccess(info, productId)
        runCatching {
            billingProcess.purchaseListeners[productId]?.onSuccess(info, productId)
            // Removed after notifying, so each registered listener receives one result at most.
            billingProcess.purchaseListeners.remove(productId)
        }
    }

    override fun onError(error: IKSdkBillingErrorCode) {
        listener?.onError(productId, error)
        runCatching {
            billingProcess.purchaseListeners[productId]?.onError(productId, error)
            billingProcess.purchaseListeners.remove(productId)
        }
    }
}
