/*
 * Joins the label and the message lambda's result with a colon.
 */
package com.google.ik_sdk.load

internal class LabeledMessage(
    private val label: String,
    private val message: () -> Any?,
) : () -> String {
    override fun invoke(): String {
        return "$label:${message()}"
    }
}
