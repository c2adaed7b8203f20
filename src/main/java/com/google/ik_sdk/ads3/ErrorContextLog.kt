/*
 * Supplies, only when invoked, a log line saying a screen's error context is null.
 */
package com.google.ik_sdk.ads3

internal class ErrorContextLog(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName error context null"
}
