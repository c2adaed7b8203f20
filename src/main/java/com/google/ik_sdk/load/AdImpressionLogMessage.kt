/*
 * Lazily builds the log text of the screen name followed by ", onAdImpression".
 */
package com.google.ik_sdk.load

class AdImpressionLogMessage(screenName: String) : () -> String {
    private val screenName = screenName

    override fun invoke(): String {
        return screenName + ", onAdImpression"
    }
}
