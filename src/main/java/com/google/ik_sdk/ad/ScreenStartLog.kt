/*
 * Builds a log line marking that the named screen started running.
 */
package com.google.ik_sdk.ad

internal class ScreenStartLog(val screenName: String) : () -> String {
    override fun invoke(): String {
        return "screen = $screenName start run"
    }
}
