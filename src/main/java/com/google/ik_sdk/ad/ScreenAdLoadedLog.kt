/*
 * Builds a log line reporting that the named screen's ad loaded.
 */
package com.google.ik_sdk.ad

internal class ScreenAdLoadedLog(val screenName: String) : () -> String {
    override fun invoke(): String {
        return "screen = $screenName onAdLoaded"
    }
}
