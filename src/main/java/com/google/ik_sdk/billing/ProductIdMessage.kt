/*
 * Builds, on demand, a log message naming the product id for purchase handling.
 */
package com.google.ik_sdk.billing

class ProductIdMessage constructor(private val productId: String) : () -> String {
    override fun invoke(): String {
        return "productId=$productId handlePurchase"
    }
}
