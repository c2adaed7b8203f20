/*
 * Routes purchase outcomes through the manager to the wrapped listener, the same way as
 * PurchaseCallbackForwarder; SubsSuccessCallback holds one of each and uses this one on its error
 * path.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class PurchaseCallbackRelay(
    private val manager: BillingManager,
    private val listener: BillingCallback
) : BillingCallback {

    override fun onSuccess(info: PurchaseInfo?) {
        manager.notifyPurchase(info, listener)
    }

    override fun onError(error: IKSdkBillingErrorCode) {
        manager.notifyError(error, listener)
    }
}
