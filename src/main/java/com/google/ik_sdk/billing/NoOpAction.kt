/*
 * Acts as a no-argument action that does not keep its callback and performs no work when invoked.
 */
package com.google.ik_sdk.billing

import billingcallback.PriceCallback

class NoOpAction(
    callback: PriceCallback?
) : () -> Unit {
    override fun invoke() {
    }
}
