/*
 * Builds the dismissed-event log text, e.g. "home" gives "home, onAdDismissed".
 */
package com.google.ik_sdk.reward


class AdDismissedLog(private val screen: String) : () -> String {
    override fun invoke(): String = "$screen, onAdDismissed"
}
