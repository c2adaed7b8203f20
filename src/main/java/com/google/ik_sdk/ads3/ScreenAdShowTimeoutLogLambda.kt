package com.google.ik_sdk.ads3


/**
 * Supplies, when invoked, a log message recording a show timeout for the screen.
 */
internal class ScreenAdShowTimeoutLogLambda(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName onAdsShowTimeout"
}
