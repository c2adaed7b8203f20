/*
 * Fixed log text for a successful billing event; the string begins with a space.
 */
package com.google.ik_sdk.billing

object BillingSuccessLog : () -> String {
    override fun invoke() = " onBillingSuccess"
}
