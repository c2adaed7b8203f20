/*
 * Supplies, when invoked, a log line marking the start of a screen's run.
 */
package com.google.ik_sdk.ads3

internal class ScreenStartLogAlt(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName start run"
}
