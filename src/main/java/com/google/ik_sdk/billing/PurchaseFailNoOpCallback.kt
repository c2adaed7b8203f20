/*
 * Zero-argument callback whose invocation does nothing; it only holds a product id and error code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import billingcallback.PurchaseFailCallback

internal class PurchaseFailNoOpCallback(
    @Suppress("UNUSED_PARAMETER") purchaseCallback: PurchaseFailCallback?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode,
) : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
