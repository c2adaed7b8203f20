/*
 * Builds, on demand, a start-show log message for the given screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenStartShowLog(
    private val screen: String,
) : () -> String {
    override fun invoke(): String {
        return "screen=$screen start show"
    }
}
