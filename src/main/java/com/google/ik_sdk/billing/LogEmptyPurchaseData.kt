/*
 * Constant log message supplier for the case of empty purchase data.
 */
package com.google.ik_sdk.billing

internal object LogEmptyPurchaseData : () -> String {

    override fun invoke(): String = "purchaseData empty"
}
