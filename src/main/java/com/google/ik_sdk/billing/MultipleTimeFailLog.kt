/*
 * Log-message provider for purchaseMultipleTime failures, always naming BILLING_CONTEXT_NOT_VALID
 * with the product id.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class MultipleTimeFailLog(private val productId: String) : () -> String {
    override fun invoke(): String =
        "productId=$productId, purchaseMultipleTime onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"
}
