/*
 * Builds the log line on demand, e.g. productId 'gold' gives 'productId=gold
 * onProductAlreadyPurchased'.
 */
package com.google.ik_sdk.billing

class ProductAlreadyPurchasedLogMessage(private val productId: String) : Function0<String> {
    override fun invoke(): String = "productId=" + productId + " onProductAlreadyPurchased"
}
