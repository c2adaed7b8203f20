/*
 * Wraps another message provider, prefixing its text with label and colon.
 */
package com.google.ik_sdk.billing

internal class LabeledLog(private val prefix: String, private val messageProvider: () -> String) : () -> String {
    override fun invoke(): String = "$prefix:${messageProvider()}"
}
