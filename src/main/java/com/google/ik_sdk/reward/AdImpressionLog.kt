/*
 * Builds the impression log text for a screen, e.g. "home, onAdImpression".
 */
package com.google.ik_sdk.reward


class AdImpressionLog(private val screen: String) : () -> String {
    override fun invoke(): String = "$screen, onAdImpression"
}
