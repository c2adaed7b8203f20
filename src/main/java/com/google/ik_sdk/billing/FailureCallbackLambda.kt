/*
 * Keeps a product id and an error code as a no-argument action; invoking it performs no work, and
 * the callback argument is not stored.
 */
package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class FailureCallbackLambda(
    callback: PurchaseCallback?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode
) : () -> Unit {
    override fun invoke() {
    }
}
