/*
 * Lazy log text reporting a premium-user error for the given screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenErrorPremiumLog(private val screen: String) : Function0<String> {
    override fun invoke() = "screen=$screen error user premium"
}
