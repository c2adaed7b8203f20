package com.google.ik_sdk.billing

import billingcallback.BillingEventListener

/** Luôn ném [NullPointerException] khi được gọi. */
class ThrowingCallback(callback: BillingEventListener?) : Function0<Unit> {
    /**
     * Posting this to a handler makes the posted task fail whenever it runs.
     */
    override fun invoke(): Unit {
        throw NullPointerException()
    }
}
