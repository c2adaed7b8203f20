/*
 * Log-message supplier returning a fixed success string.
 */
package com.google.ik_sdk.billing

internal class BillingSuccessLog2 : () -> String {
    override fun invoke(): String {
        return "onBillingSuccess"
    }
}
