/*
 * Lazily builds the log text reporting an ad dismiss on a screen.
 */
package com.google.ik_sdk.ads3

internal class DismissLogMessage2(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdsDismiss"
}
