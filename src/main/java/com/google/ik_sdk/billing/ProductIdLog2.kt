package com.google.ik_sdk.billing

/**
 * Lazy log message naming only the product id.
 */
internal class ProductIdLog2(private val productId: String) : () -> String {
    override fun invoke(): String = "productId=$productId"
}
