/*
 * Builds a start log message with the screen name, for example "screen = home start run".
 */
package com.google.ik_sdk.ad

class ScreenStartLogger(val screen: String) : () -> String {
    override fun invoke(): String = "screen = $screen start run"
}
