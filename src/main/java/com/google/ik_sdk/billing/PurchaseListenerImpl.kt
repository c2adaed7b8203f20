/*
 * Turns purchase outcomes into actions dispatched on the shared billing instance. On success it
 * dispatches two actions in order, first one built from the product id and then one built from the
 * purchase info. On error it dispatches a single action that carries both the product id and the
 * error code.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingHolder
import billingcallback.PurchaseCallback
import com.google.ik_sdk.callback.PurchaseListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class PurchaseListenerImpl(
    listener: PurchaseCallback?
) : PurchaseListener {

    override fun onPurchaseSuccess(data: PurchaseInfo, productId: String) {
        BillingHolder.dispatch(BillingHolder.instance, ProductErrorCallback(null, productId))
        BillingHolder.dispatch(BillingHolder.instance, PurchaseInfoAction(null, data))
    }

    override fun onPurchaseError(productId: String, error: IKSdkBillingErrorCode) {
        BillingHolder.dispatch(BillingHolder.instance, PurchaseErrorCallback(null, productId, error))
    }
}
