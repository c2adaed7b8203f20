/*
 * Lazily builds the subscription log line that names the product id.
 */
package com.google.ik_sdk.billing

/**
 * Log text for a subscription purchase of [productId] that went through.
 */
internal class LogSubscribeStart(private val productId: String) : () -> String {

    override fun invoke(): String = "subscribe productId=$productId"
}
