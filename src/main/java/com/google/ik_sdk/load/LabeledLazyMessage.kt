/*
 * Builds a log string from the label, a colon, then the lazily evaluated message.
 */
package com.google.ik_sdk.load

internal class LabeledLazyMessage(
    private val label: String,
    private val message: () -> Any?,
) : () -> String {
    override fun invoke(): String {
        return "$label:${message()}"
    }
}
