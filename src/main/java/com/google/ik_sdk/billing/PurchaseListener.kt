/*
 * Relays purchase results from a purchase listener to the billing controller's instance. A success
 * logs, then dispatches two callbacks in order: the product id first, then the purchase info. An
 * error logs and dispatches one failure callback carrying the product id and error code.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingController
import billinglisteners.PurchaseEventSink
import com.google.ik_sdk.callback.PurchaseListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingPurchaseListener constructor(
    val callbackHolder: PurchaseEventSink?
) :
    PurchaseListener {
    override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) {
        BillingController.showLogD("purchase", BillingSuccessLog3(productId))
        BillingController.dispatch(BillingController.instance, ProductIdUnitCallback(null, productId))
        BillingController.dispatch(BillingController.instance, PurchaseInfoUnitCallback(null, info))
    }

    override fun onPurchaseError(productId: String, error: IKSdkBillingErrorCode) {
        BillingController.showLogD("purchase", BillingFailLog3(error))
        BillingController.dispatch(BillingController.instance, FailureCallbackLambda(null, productId, error))
    }
}
