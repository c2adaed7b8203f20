/*
 * Packages a purchase listener and a product id into a no-argument action to invoke later.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.callback.PurchaseListener

internal class ProductErrorCallback(
    private val listener: PurchaseListener?,
    private val productId: String
) : () -> Unit {
    override fun invoke() {
    }
}
