/*
 * Lazy log text reporting a null-context error for the given screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenErrorContextNullLog(private val screen: String) : Function0<String> {
    override fun invoke() = "screen=$screen error context null"
}
