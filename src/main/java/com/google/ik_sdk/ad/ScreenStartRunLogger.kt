/*
 * Builds a start-run log message, for example "screen = home start run".
 */
package com.google.ik_sdk.ad

class ScreenStartRunLogger(val screen: String) : () -> String {
    override fun invoke(): String = "screen = $screen start run"
}
