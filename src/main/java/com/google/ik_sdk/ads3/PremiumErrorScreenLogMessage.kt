/*
 * A callable log message that names the screen and reports a premium-user error.
 */
package com.google.ik_sdk.ads3

internal class PremiumErrorScreenLogMessage(
    private val screen: String
) : () -> String {

    override fun invoke(): String {
        return "screen=$screen error user premium"
    }
}
