/*
 * Builds a billing-failure log line for one product, tagged with the fixed
 * BILLING_CONTEXT_NOT_VALID code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingFailLogMessage(
    private val productId: String
) : Function0<String> {
    override fun invoke(): String =
        "productId=" + productId + " onBillingFail_ " + IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID
}
