/*
 * Supplies a log message naming a billing error code; the text is built only when the function is
 * invoked.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class PurchasesErrorLog2(private val code: IKSdkBillingErrorCode) : () -> String {
    override fun invoke(): String = "onPurchasesError $code"
}
