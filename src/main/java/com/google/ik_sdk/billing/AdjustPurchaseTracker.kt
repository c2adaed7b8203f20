/*
 * Reports a Play Store subscription purchase to Adjust once product details come back. As a
 * ProductDetailsCallback, onError only writes a debug log, while onSuccess logs and then builds an
 * AdjustPlayStoreSubscription. That object combines the price and currency from the details with
 * the order id, signature and token from the stored purchase. It then stamps the purchase time and
 * sends it.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as BillingHandler
import billingcallback.ProductDetailsCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

internal class AdjustPurchaseTracker(
    private val logger: BillingHandler,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo
) : ProductDetailsCallback {
    override fun onError(message: String) {
        logger.showLogD("trackingIAP", AdjustErrorLog(message))
    }

    override fun onSuccess(productDetails: SdkProductDetails?) {
        logger.showLogD("trackingIAP", AdjustTrackingLogAction)
        val builder = AdjustPlayStoreSubscription(
            productDetails?.priceLong ?: 0L,
            (productDetails?.currency ?: "USD").uppercase(),
            productId,
            purchaseInfo.purchaseData?.orderId ?: "",
            purchaseInfo.signature ?: "",
            purchaseInfo.purchaseData?.purchaseToken ?: ""
        )

        // A missing purchase time is sent as 0.
        builder.setPurchaseTime(purchaseInfo.purchaseData?.purchaseTime?.time ?: 0)
        Adjust.trackPlayStoreSubscription(builder)
    }
}
