/*
 * Builds the log text for an Adjust tracking error, embedding the given message.
 */
package com.google.ik_sdk.billing

internal class AdjustErrorLog(private val message: String?) : () -> String {
    override fun invoke(): String = "tracking adjust onError:${message}"
}
