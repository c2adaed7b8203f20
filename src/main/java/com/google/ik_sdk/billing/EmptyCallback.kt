package com.google.ik_sdk.billing

import callback.PriceCallback

class EmptyCallback(private val callbackHolder: PriceCallback?) :

    () -> Unit {
    /**
     * Intentionally does nothing; the held callback is never invoked.
     */
    override fun invoke() {
    }
}
