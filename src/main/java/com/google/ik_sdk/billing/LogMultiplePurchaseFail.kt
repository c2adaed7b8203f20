/*
 * Builds a purchase-failure log line lazily, naming the product id and the billing error code's
 * string form.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * Log text for a repeat purchase of one product that failed, with the store's error.
 */
internal class LogMultiplePurchaseFail(
    private val productId: String,
    private val billingError: IKSdkBillingErrorCode,
) : () -> String {
    override fun invoke(): String = "productId=$productId, purchaseMultipleTime onPurchasesError_ $billingError"
}
