/*
 * Callable object that always returns a fixed message saying Applovin is initialized.
 */
package com.google.ik_sdk.adapters

object ApplovinInitializedMessage : () -> String {
    override fun invoke(): String = "Applovin initialized"
}
