/*
 * Lazily builds the subscription-failure log line from the error code's string form.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * Log text for a subscription purchase that ended in [billingError].
 */
internal class LogSubscribeFail(private val billingError: IKSdkBillingErrorCode) : () -> String {

    override fun invoke(): String = "subscribe fail error=$billingError"
}
