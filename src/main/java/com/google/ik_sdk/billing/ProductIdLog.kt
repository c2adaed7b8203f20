/*
 * Builds the log text productId=<id> on each invoke, e.g. productId=p1.
 */
package com.google.ik_sdk.billing

class ProductIdLog(private val productId: String) : () -> String {
    override fun invoke(): String = "productId=$productId"
}
