/*
 * Responds to a billing outcome by starting a subscription dispatch for the manager's current
 * product id. Success hands the forwarder to dispatch and failure hands the relay; the incoming
 * info and error code are not passed on.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class SubsSuccessCallback(
    private val manager: BillingManager,
    subsListener: PurchaseCallbackForwarder,
    errorListener: PurchaseCallbackRelay,
) : BillingCallback {
    private val subsListener: BillingCallback = subsListener
    private val errorListener: BillingCallback = errorListener

    override fun onSuccess(info: PurchaseInfo?) {
        // currentProductId is read when the callback fires, not when this object is created, so it
        // reflects the manager's state at that moment.
        manager.dispatch("subs", manager.currentProductId, subsListener)
    }

    override fun onError(error: IKSdkBillingErrorCode) {
        manager.dispatch("subs", manager.currentProductId, errorListener)
    }
}
