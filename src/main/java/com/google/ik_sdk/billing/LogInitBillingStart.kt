/*
 * Constant log message supplier marking the start of billing initialization.
 */
package com.google.ik_sdk.billing

internal object LogInitBillingStart : () -> String {

    override fun invoke(): String = "start initBillingProcess"
}
