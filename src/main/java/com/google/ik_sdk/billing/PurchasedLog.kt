/*
 * Builds the log text for a product already purchased, e.g. productId=p1, BuyMultipleTime=false
 * isPurchased true.
 */
package com.google.ik_sdk.billing

class PurchasedLog(private val productId: String, private val buyMultipleTime: Boolean) :
    () -> String {
    override fun invoke(): String = "productId=$productId, BuyMultipleTime=$buyMultipleTime isPurchased true"
}
