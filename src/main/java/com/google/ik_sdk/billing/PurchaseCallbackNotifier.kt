/*
 * Returns at once when no listener is set. Otherwise it either notifies directly (the main
 * listener, then the passed callback, then the per-product listener) or hands the purchase to
 * processPurchase via PurchaseCallbackImpl.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.callback.PurchaseListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import billingcore.BillingManager
import app.ads.AppContextHolder

internal suspend fun BillingManager.notifyPurchase(
    productId: String,
    purchaseInfo: PurchaseInfo,
    callback: PurchaseListener?,
) {
    if (listener == null) return

    val configData = AppContextHolder.instance?.configIAPData()
    val shouldDelay = configData != null && ArrayList<String>().contains(productId)
    if (!shouldDelay) {
        listener?.onPurchaseResult(purchaseInfo, productId)
        callback?.onPurchaseSuccess(purchaseInfo, productId)
        runCatching {
            purchaseListeners[productId]?.onPurchaseSuccess(purchaseInfo, productId)
            // Removal makes each per-product listener fire at most once; exceptions here are
            // swallowed.
            purchaseListeners.remove(productId)
        }
        return
    }

    processPurchase(
        productId,
        PurchaseCallbackImpl(this, productId, purchaseInfo, callback),
    )
}
