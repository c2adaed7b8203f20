/*
 * Evaluates another message lazily and joins it after the prefix with a colon.
 */
package com.google.ik_sdk.ads3

internal class PrefixedMessage(
    private val prefix: String,
    private val message: () -> Any?
) : () -> String {
    override fun invoke(): String = "$prefix:${message()}"
}
