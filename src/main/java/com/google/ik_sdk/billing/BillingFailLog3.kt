/*
 * Produces the onBillingFail log message, embedding the error code's string form when invoked.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingFailLog3(
    private val errorCode: IKSdkBillingErrorCode
) : () -> String {
    override fun invoke(): String = "handlePurchase onBillingFail_ $errorCode"
}
