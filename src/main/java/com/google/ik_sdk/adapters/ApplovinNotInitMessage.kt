/*
 * Supplies one fixed status message, typed as Any, on every call.
 */
package com.google.ik_sdk.adapters

internal object ApplovinNotInitMessage : () -> Any {
    override fun invoke(): Any = "Applovin not Init"
}
