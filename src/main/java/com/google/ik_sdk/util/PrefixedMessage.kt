/*
 * Joins the prefix, a colon and the provider's text, calling the provider again on each invoke.
 */
package com.google.ik_sdk.util

class PrefixedMessage(
    private val prefix: String,
    private val messageProvider: () -> String
) : () -> String {
    override fun invoke() = "$prefix:${messageProvider()}"
}
