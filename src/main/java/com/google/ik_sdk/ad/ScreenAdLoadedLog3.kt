/*
 * Builds a log line saying that an ad loaded on the given screen.
 */
package com.google.ik_sdk.ad

class ScreenAdLoadedLog3(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen = $screen onAdLoaded"
    }
}
