/*
 * Lazy log message supplier announcing the start of an interstitial load.
 */
package com.google.ik_sdk.aps

class InterstitialStartLogger : () -> String {
    override fun invoke(): String = "start loadInterstitialAd"
}
