/*
 * Log line recording that ads were shown on the given screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenAdsShowedLog(private val screenId: String) : Function0<String> {
    override fun invoke() = "screen=$screenId onAdsShowed"
}
