/*
 * Builds a log line saying that the given screen started running.
 */
package com.google.ik_sdk.ad

class ScreenStartRunLog(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen = $screen start run"
    }
}
