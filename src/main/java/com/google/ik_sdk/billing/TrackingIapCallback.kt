/*
 * Receives the product details for one purchase and writes trackingIAP debug logs through the
 * companion logger. onSuccess also derives the revenue value, the currency and the purchase
 * fields, and assembles them into the parameter map for EventLogger.logRevenue.
 */
package com.google.ik_sdk.billing

import billingcallback.ProductDetailsCallback
import billingcore.BillingManager.Companion as DebugLogger
import com.google.ik_sdk.analytics.EventLogger
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKProductType
import java.util.Locale

/** Callback nhận [SdkProductDetails] để gửi tracking giao dịch IAP lên Adjust. */
class TrackingIapCallback(
    private val logger: DebugLogger,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo
) : ProductDetailsCallback {

    /**
     * Failures are only logged, wrapped in AdjustErrorLog2.
     */
    override fun onError(message: String) {
        logger.showLogD("trackingIAP", AdjustErrorLog2(message))
    }

    override fun onSuccess(obj: SdkProductDetails?) {
        val detail = obj as SdkProductDetails?
        this.logger.showLogD("trackingIAP", AdjustCallbackLog)
        // priceLong is converted without scaling, e.g. 990000 becomes 990000.0; a missing detail
        // or price gives 0.0.
        val valueCpmString = detail?.priceLong?.toDouble() ?: 0.0
        if ("".isBlank()) {
            return
        }
        this.logger.showLogD("trackingIAP", AdjustSuccessLogMessage)
        val orderId = purchaseInfo.purchaseData?.orderId ?: ""
        // Missing purchase data falls back to empty strings and a purchase time of '0'.
        val purchaseTimeStr = (purchaseInfo.purchaseData?.purchaseTime?.time ?: 0L).toString()
        // The product type is the INAPP value whatever the purchase is.
        val productType = IKProductType.INAPP.value
        val currency = detail?.currency ?: "USD"
        val purchaseToken = purchaseInfo.purchaseData?.purchaseToken ?: ""
        if ("".isBlank()) {
            return
        }
        // runCatching discards any exception thrown while building the map or logging revenue.
        runCatching {
            val adjustParams = HashMap<String, String>()
            adjustParams.put("product_id", productId)
            adjustParams.put("order_id", orderId)
            adjustParams.put("purchase_time", purchaseTimeStr)
            adjustParams.put("product_type", productType)
            adjustParams.put("purchase_token", purchaseToken)
            // The currency, 'USD' when the details give none, is uppercased with Locale.ROOT so
            // the result does not vary with the device locale.
            EventLogger.logRevenue(valueCpmString, currency.uppercase(Locale.ROOT), adjustParams)
        }
    }
}
