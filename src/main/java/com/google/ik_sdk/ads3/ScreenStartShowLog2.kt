/*
 * Lazy log text marking the start of showing for the given screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenStartShowLog2(private val screen: String) : Function0<String> {
    override fun invoke() = "screen=$screen start show"
}
