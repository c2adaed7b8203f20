/*
 * Supplies, only when invoked, a log line reporting a null error context for a screen.
 */
package com.google.ik_sdk.ads3

internal class ErrorContextLogAlt(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName error context null"
}
