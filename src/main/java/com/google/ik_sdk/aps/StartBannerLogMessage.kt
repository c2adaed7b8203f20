/*
 * Singleton function that returns the start-of-banner-load log text.
 */
package com.google.ik_sdk.aps

object StartBannerLogMessage : () -> String {
    override fun invoke() = "start loadBannerAd"
}
