/*
 * Joins as "prefix:message", so prefix "a" with message "start load" gives "a:start load"; the
 * message function runs on every invoke.
 */
package com.google.ik_sdk.ad2

internal class PrefixedLazyLog(
    private val prefix: String,
    private val message: Function0<String>,
) : Function0<String> {
    override fun invoke(): String {
        return "$prefix:${message.invoke()}"
    }
}
