/*
 * Log-message supplier that always names BILLING_CONTEXT_NOT_VALID, whatever the actual failure
 * was.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingFailLog : () -> String {
    override fun invoke(): String {
        return " onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"
    }
}
