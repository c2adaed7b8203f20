/*
 * Packages a purchase listener, a product id and a billing error code into a no-argument action to
 * invoke later.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.google.ik_sdk.callback.PurchaseListener

internal class PurchaseErrorCallback(
    private val listener: PurchaseListener?,
    private val productId: String,
    private val errorCode: IKSdkBillingErrorCode
) : () -> Unit {
    override fun invoke() {
    }
}
