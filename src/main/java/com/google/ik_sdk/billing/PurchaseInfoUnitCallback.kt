/*
 * Function0 created from a nullable listener and purchase info; invoke performs no action and
 * returns Unit.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.callback.PurchaseListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

class PurchaseInfoUnitCallback(
    callback: PurchaseListener?,
    private val purchaseInfo: PurchaseInfo?
) : Function0<Unit> {
    override fun invoke() { }
}
