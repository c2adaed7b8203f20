/*
 * Lazy log text marking the start of showLoading for the given screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenShowLoadingStartLog(private val screen: String) : Function0<String> {
    override fun invoke() = "screen=$screen showLoading start"
}
