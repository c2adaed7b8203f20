/*
 * Turns billing listener events into action objects and passes each one, with the shared manager
 * instance, to the manager's dispatch. Each of the five callbacks builds exactly one action and
 * passes null as its callback argument, so the action itself holds no caller to notify. Whatever
 * happens next depends on dispatch and the action's invoke.
 */
package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback
import billingcore.BillingManager as BillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.google.ik_sdk.callback.BillingListener

class BillingListenerImpl(
    callback: PurchaseCallback?,
) : BillingListener {
    // Never assigned from the constructor argument.
    var callback: PurchaseCallback? = null

    /**
     * The purchase action carries the product id together with the purchase info, which may be
     * null.
     */
    override fun onPurchaseResult(info: PurchaseInfo?, productId: String) {
        BillingController.dispatch(
            BillingController.instance, PurchaseOrderLog(null, productId, info)
        )
    }

    override fun onBillingDataSave(success: Boolean) {
        BillingController.dispatch(BillingController.instance, DataSaveAction(null, success))
    }

    override fun onBillingInitialized() {
        BillingController.dispatch(BillingController.instance, ThrowNullAction(null))
    }

    override fun onPurchaseHistoryRestored() {
        BillingController.dispatch(BillingController.instance, PurchaseHistoryRestoredAction(null))
    }

    /**
     * Only the error code goes into the action; the throwable parameter is not passed on.
     */
    override fun onBillingError(error: IKSdkBillingErrorCode, e: Throwable?) {
        BillingController.dispatch(
            BillingController.instance, BillingErrorAction(null, error)
        )
    }
}
