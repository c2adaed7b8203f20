/*
 * Fans one purchase outcome out to every interested party: the manager-wide listener, the listener
 * given directly, and the listener registered under the product id. The registered listener is
 * removed after notification, so it hears at most one outcome per registration.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.google.ik_sdk.callback.PurchaseListener

class PurchaseCallbackImpl(
    private val billingProcess: BillingManager,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val listener: PurchaseListener?
) : BillingCallback{
    override fun onSuccess(info: PurchaseInfo) {
        // This receives the purchaseInfo given at construction, while the other listeners get the
        // info passed to onSuccess.
        billingProcess.listener?.onPurchaseResult(this.purchaseInfo, this.productId)
        listener?.onPurchaseSuccess(info, productId)
        runCatching {
            billingProcess.purchaseListeners[productId]?.onPurchaseSuccess(info, productId)
            billingProcess.purchaseListeners.remove(productId)
        }
    }

    /**
     * The manager-wide listener is told about success only, never about errors.
     */
    override fun onError(error: IKSdkBillingErrorCode) {
        listener?.onPurchaseError(productId, error)
        runCatching {
            billingProcess.purchaseListeners[productId]?.onPurchaseError(productId, error)
            billingProcess.purchaseListeners.remove(productId)
        }
    }
}
