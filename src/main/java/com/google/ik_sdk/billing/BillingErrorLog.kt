/*
 * Log-message supplier whose text embeds the billing error code given at construction, formatted
 * only when invoked.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingErrorLog(
    private val errorCode: IKSdkBillingErrorCode
) : () -> String {
    override fun invoke(): String {
        return "onBillingError $errorCode"
    }
}
