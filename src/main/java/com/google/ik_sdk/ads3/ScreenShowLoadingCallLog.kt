/*
 * Lazy log text marking the show call made from showLoading for a screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenShowLoadingCallLog(private val screen: String) : Function0<String> {
    override fun invoke() = "screen=$screen showLoading call show"
}
