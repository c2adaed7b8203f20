/*
 * Function0 created from a listener and a product id; invoking it does nothing.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.callback.PurchaseListener

class ProductIdUnitCallback(
    callback: PurchaseListener?,
    private val productId: String
) : Function0<Unit> {
    override fun invoke() { }
}
