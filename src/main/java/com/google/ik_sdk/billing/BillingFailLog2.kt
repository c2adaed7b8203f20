/*
 * Log-message provider: a leading space, onBillingFail_, then the error code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class BillingFailLog2(private val errorCode: IKSdkBillingErrorCode) : () -> String {
    override fun invoke(): String = " onBillingFail_ $errorCode"
}
