/*
 * Joins the prefix, a colon and the provider's text each time it is invoked.
 */
package com.google.ik_sdk.util

class TaggedMessage(
    private val prefix: String,
    private val messageProvider: () -> String
) : () -> String {
    override fun invoke() = "$prefix:${messageProvider()}"
}
