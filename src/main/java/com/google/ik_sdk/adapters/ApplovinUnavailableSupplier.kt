/*
 * A function object that always returns a fixed AppLovin-unavailable message.
 */
package com.google.ik_sdk.adapters

object ApplovinUnavailableSupplier : () -> String {
    override fun invoke(): String = "Applovin not available"
}
