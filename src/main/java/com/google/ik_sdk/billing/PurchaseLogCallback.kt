/*
 * Purchase callback that ends the purchase flow for its activity and product on either outcome,
 * then logs the result under the purchase tag. Both paths end the flow before logging, and
 * buyMultipleTime only shapes the log text.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager as BillingController
import billinglistener.ProductDetailsHolder
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class PurchaseLogCallback(
    private val activity: Activity,
    private val productId: String,
    productDetails: ProductDetailsHolder?,
    private val buyMultipleTime: Boolean
): BillingCallback{
    // Never assigned from the constructor argument
    private var productDetails: ProductDetailsHolder? = null

    override fun onSuccess(info: PurchaseInfo) {
        BillingController.endPurchaseFlow(activity, productId)
        // A message-builder object is passed instead of a finished string.
        BillingController.showLogD("purchase", PurchaseSuccessLog(productId, buyMultipleTime))
    }

    override fun onError(error: IKSdkBillingErrorCode) {
        BillingController.endPurchaseFlow(activity, productId)
        BillingController.showLogD("purchase", PurchasesErrorLog(productId, buyMultipleTime, error))
    }

}
