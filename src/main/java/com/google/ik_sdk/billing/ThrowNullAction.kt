/*
 * A no-argument action holding a purchase callback; invoking it throws NullPointerException.
 */
package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback

internal class ThrowNullAction(

    private val callback: PurchaseCallback?

) : () -> Unit {
    override operator fun invoke() {

        throw NullPointerException()
    }
}
