/*
 * Constant log message supplier, passed to showLogD when history is restored.
 */
package com.google.ik_sdk.billing

internal object LogPurchaseHistoryRestored : () -> String {

    override fun invoke(): String = "onPurchaseHistoryRestored"
}
