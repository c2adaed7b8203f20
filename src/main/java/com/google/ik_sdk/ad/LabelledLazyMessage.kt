/*
 * Prefixes a lazily produced message as prefix:message, and runs message only when invoked.
 */
package com.google.ik_sdk.ad

class LabelledLazyMessage(
    private val prefix: String,
    private val message: () -> String
) : () -> String {
    override operator fun invoke(): String {
        return "$prefix:${message()}"
    }
}
