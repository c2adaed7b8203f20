/*
 * Lazily builds a log text naming the screen whose context was null.
 */
package com.google.ik_sdk.ads3

class ScreenContextErrorMessage(
    private val screenName: String,
) : () -> String {
    override fun invoke(): String = "screen=$screenName error context null"
}
