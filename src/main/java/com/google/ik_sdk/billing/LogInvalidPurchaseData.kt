/*
 * Constant log message supplier for purchase data lacking the expected prefix.
 */
package com.google.ik_sdk.billing

internal object LogInvalidPurchaseData : () -> String {

    override fun invoke(): String = "purchaseData not start with GPA"
}
