/*
 * Log line reporting a premium-user error for the given screen.
 */
package com.google.ik_sdk.ads3

internal class ErrorUserPremiumLog(private val screenId: String) : Function0<String> {
    override fun invoke() = "screen=$screenId error user premium"
}
