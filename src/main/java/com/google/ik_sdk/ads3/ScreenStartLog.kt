/*
 * Supplies, when invoked, a log line marking that a screen's run has started.
 */
package com.google.ik_sdk.ads3

internal class ScreenStartLog(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName start run"
}
