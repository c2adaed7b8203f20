package com.google.ik_sdk.billing

import billingcallback.PurchaseFailureCallback
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * The callback is not stored, so invoke builds an error object and then throws.
 */
internal class BillingErrorThrower(
    callback: PurchaseFailureCallback?,
    private val errorCode: IKSdkBillingErrorCode
) : () -> Unit {
    override fun invoke() {
        // The built error is dropped without being used.
        IKBillingError(errorCode)
        // No callback is held to receive the error, so this always fails
        throw NullPointerException()
    }
}
