/*
 * A function object that yields a log line reporting a premium-user error for a screen.
 */
package com.google.ik_sdk.ads3

internal class PremiumErrorLogMessage(
    private val screen: String
) : () -> String {

    override fun invoke(): String {
        return "screen=$screen error user premium"
    }
}
