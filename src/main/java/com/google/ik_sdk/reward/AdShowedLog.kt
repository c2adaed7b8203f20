/*
 * Builds the showed-event log text for a screen, e.g. "home, onAdShowed".
 */
package com.google.ik_sdk.reward


class AdShowedLog(private val screen: String) : () -> String {
    override fun invoke(): String = "$screen, onAdShowed"
}
