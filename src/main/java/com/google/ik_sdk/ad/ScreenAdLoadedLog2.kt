/*
 * Builds a load-success log message, for example "screen = home onAdLoaded".
 */
package com.google.ik_sdk.ad

class ScreenAdLoadedLog2(val screen: String) : () -> String {
    override fun invoke(): String = "screen = $screen onAdLoaded"
}
