/*
 * Builds a log line reporting a null context for the screen.
 */
package com.google.ik_sdk.ads3

class ScreenContextNullMessage(private val screenName: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screenName error context null"
    }
}
