/*
 * Builds a log message naming the purchase whose handling starts.
 */
package com.google.ik_sdk.billing

internal class HandlePurchaseAction(
    private val purchaseId: String
) : () -> String {
    override fun invoke(): String = "handlePurchase start run $purchaseId"
}
