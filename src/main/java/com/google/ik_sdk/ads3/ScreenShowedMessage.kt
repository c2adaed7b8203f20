/*
 * Builds a lazy log line recording that the given screen's ad was shown.
 */
package com.google.ik_sdk.ads3

internal class ScreenShowedMessage(private val screenId: String) : () -> String {
    override fun invoke(): String = "screen=$screenId onAdsShowed"
}
