/*
 * Produces a log fragment of the form productId=<id> when invoked.
 */
package com.google.ik_sdk.billing

internal class ProductIdLog3(
    private val productId: String
) : () -> String {
    override fun invoke(): String {
        var concat = "productId=$productId"
        return concat
    }
}
