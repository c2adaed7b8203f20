/*
 * Log-message supplier returning a fixed initialization string.
 */
package com.google.ik_sdk.billing

internal class BillingInitLog : () -> String {
    override fun invoke(): String {
        return "onBillingInitialized"
    }
}
