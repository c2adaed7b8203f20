/*
 * Builds the log text for a failed purchase from the product id, the multiple-purchase flag and
 * the error code, whose string form is appended after onPurchasesError.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class PurchasesErrorLog(
    private val productId: String,
    private val buyMultipleTime: Boolean,
    private val errorCode: IKSdkBillingErrorCode
) : () -> String {
    override fun invoke(): String =
        "productId=$productId, BuyMultipleTime=$buyMultipleTime onPurchasesError $errorCode"
}
