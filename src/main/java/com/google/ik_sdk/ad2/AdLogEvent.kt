/*
 * Joins prefix and message as "prefix:message", calling the message function only when invoked.
 */
package com.google.ik_sdk.ad2

class AdLogEvent(
    private val prefix: String,
    private val message: Function0<String>,
) : Function0<String> {
    override fun invoke(): String {
        return "$prefix:${message.invoke()}"
    }
}
