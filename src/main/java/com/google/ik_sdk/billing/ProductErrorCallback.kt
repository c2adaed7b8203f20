package com.google.ik_sdk.billing

import listeners.PurchaseListener

internal class ProductErrorCallback(
    private val listener: PurchaseListener?,
    private val productId: String
) : () -> Unit {
    override fun invoke() {
    }
}
