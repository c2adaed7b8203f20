package com.google.ik_sdk.billing

/**
 * Builds the message lazily, only when the log is actually written.
 */
internal class ProductPurchasedLog(private val productId: String) : () -> String {
    override fun invoke(): String = "onProductPurchased, productId=$productId"
}
