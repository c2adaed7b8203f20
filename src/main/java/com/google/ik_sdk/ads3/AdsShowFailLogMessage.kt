/*
 * Builds a log line, only when invoked, that reports a failed ad show on a screen.
 */
package com.google.ik_sdk.ads3

class AdsShowFailLogMessage(private val screen: String) : Function0<String> {
    override fun invoke(): String = "screen=$screen onAdsShowFail"
}
