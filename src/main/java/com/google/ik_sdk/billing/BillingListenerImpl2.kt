/*
 * Bridges BillingListener events into the billing manager: each override wraps its arguments in a
 * Function0 object and passes it to BillingHolder.dispatch together with the shared
 * BillingHolder.instance.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingHolder
import billingcallback.BillingEventListener
import com.google.ik_sdk.callback.BillingListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingListenerImpl2(callback: BillingEventListener) : BillingListener {

    /**
     * The purchase info and its product id both go into OrderIdLogger, with null as the first
     * constructor argument, as in every other dispatch here.
     */
    override fun onPurchaseResult(purchaseInfo: PurchaseInfo?, productId: String) {
        BillingHolder.dispatch(BillingHolder.instance, OrderIdLogger(null, productId, purchaseInfo))
    }

    override fun onBillingDataSave(z: Boolean) {
        BillingHolder.dispatch(BillingHolder.instance, UnimplementedCallbackLambda(null, z))
    }

    override fun onBillingInitialized() {
        BillingHolder.dispatch(BillingHolder.instance, UnimplementedLambda(null))
    }

    override fun onPurchaseHistoryRestored() {
        BillingHolder.dispatch(BillingHolder.instance, ThrowingCallback(null))
    }

    override fun onBillingError(error: IKSdkBillingErrorCode, pr: Throwable?) {
        BillingHolder.dispatch(BillingHolder.instance, BillingErrorThrower(null, error))
    }
}
