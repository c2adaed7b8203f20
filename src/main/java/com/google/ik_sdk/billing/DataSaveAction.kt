/*
 * A no-op action: invoking it ignores both the callback and the saved flag.
 */
package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback

/**
 * Action run when billing data has been saved or not; the callback has no member to tell.
 */
internal class DataSaveAction(
    private val callback: PurchaseCallback?,
    private val saved: Boolean,
) : () -> Unit {
    override fun invoke() {
    }
}
