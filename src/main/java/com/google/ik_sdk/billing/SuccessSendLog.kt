/*
 * Log-message supplier returning a fixed send-confirmation string.
 */
package com.google.ik_sdk.billing

internal class SuccessSendLog: () -> String {
    override fun invoke(): String {
        return "onBillingSuccess send"
    }
}
