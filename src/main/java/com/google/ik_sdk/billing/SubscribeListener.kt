/*
 * Turns subscription purchase results into log messages and actions queued through
 * BillingController.dispatch. On success it dispatches SubscribeSuccessCallback and then
 * NotifyPurchaseSuccess, in that order. On error it dispatches PurchaseFailNoOpCallback with the
 * product id and error code. Each action is built with a null callback.
 */
package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback
import billingcore.BillingManager as BillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.google.ik_sdk.callback.PurchaseListener

internal class SubscribeListener(
    callback: PurchaseCallback?,
) : PurchaseListener {

    override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) {
        BillingController.showLogD("subscribe", LogSubscribeStart(productId))
        BillingController.dispatch(
            BillingController,
            SubscribeSuccessCallback(null, productId),
        )
        BillingController.dispatch(
            BillingController,
            NotifyPurchaseSuccess(null, info),
        )
    }

    override fun onPurchaseError(productId: String, billingError: IKSdkBillingErrorCode) {
        // The log records only the error code; the product id goes to the dispatched action.
        BillingController.showLogD("subscribe", LogSubscribeFail(billingError))
        BillingController.dispatch(
            BillingController,
            PurchaseFailNoOpCallback(null, productId, billingError),
        )
    }

    private var callback: PurchaseCallback? = null
}
