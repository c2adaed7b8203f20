/*
 * Holds a price callback as a no-argument action of type () -> Unit.
 */
package com.google.ik_sdk.billing

import billingcallback.PriceCallback

internal class EmptyCallback2(private val listener: PriceCallback?) : () -> Unit {
    override fun invoke() {
    }
}
