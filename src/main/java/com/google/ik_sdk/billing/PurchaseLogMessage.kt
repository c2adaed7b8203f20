/*
 * Builds the base purchase log text, e.g. productId=p1, BuyMultipleTime=true, the same prefix the
 * other purchase log texts start with.
 */
package com.google.ik_sdk.billing

class PurchaseLogMessage(
    private val productId: String,
    private val buyMultipleTime: Boolean
) : () -> String {
    override fun invoke(): String =
        "productId=$productId, BuyMultipleTime=$buyMultipleTime"
}
