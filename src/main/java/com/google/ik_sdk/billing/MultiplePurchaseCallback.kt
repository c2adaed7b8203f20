/*
 * Ends the purchase flow for one activity and product id on either outcome, then logs success or
 * the error code. Both paths call endPurchaseFlow before logging, so the log is written after the
 * flow is closed. The purchase data itself is not inspected.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcallback.PurchaseCallback
import billingcore.BillingManager as BillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class MultiplePurchaseCallback(
    private val activity: Activity,
    private val productId: String,
    callback: PurchaseCallback?,
) : BillingCallback {

    override fun onSuccess(data: PurchaseInfo?) {
        BillingController.endPurchaseFlow(activity, productId)
        BillingController.showLogD("purchaseMultipleTime", LogMultiplePurchaseSuccess(productId))
    }

    override fun onError(billingError: IKSdkBillingErrorCode) {
        BillingController.endPurchaseFlow(activity, productId)
        BillingController.showLogD("purchaseMultipleTime", LogMultiplePurchaseFail(productId, billingError))
    }

    private var callback: PurchaseCallback? = null
}
