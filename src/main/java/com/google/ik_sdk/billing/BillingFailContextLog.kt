/*
 * Builds the log text for a purchase that failed on an invalid billing context, e.g. productId=p1,
 * BuyMultipleTime=false onBillingFail_ followed by that error code's string form. The text is
 * built only when invoke is called.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingFailContextLog(
    private val productId: String,
    private val buyMultipleTime: Boolean
) : Function0<String> {

    override fun invoke(): String {
        return "productId=$productId, BuyMultipleTime=$buyMultipleTime onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"
    }
}
