/*
 * A no-argument action holding a price callback; invoking it does nothing.
 */
package com.google.ik_sdk.billing

import billingcallback.PriceCallback

class EmptyCallback(private val callbackHolder: PriceCallback?) :

    () -> Unit {
    override fun invoke() {
    }
}
