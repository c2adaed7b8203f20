/*
 * A deferred action that delivers a stored PurchaseInfo to an optional listener. A null listener
 * makes it do nothing.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import billingcallback.PurchaseInfoListener

internal class PurchaseInfoAction(
    private val listener: PurchaseInfoListener?,
    private val purchaseInfo: PurchaseInfo
) : () -> Unit {
    override fun invoke() {
        listener?.purchaseUpdate(purchaseInfo)
    }
}
