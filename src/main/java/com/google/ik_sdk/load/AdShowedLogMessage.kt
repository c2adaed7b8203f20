/*
 * Lazily builds the log text of the screen name followed by ", onAdShowed".
 */
package com.google.ik_sdk.load

class AdShowedLogMessage(private val screenName: String) : () -> String {
    override fun invoke(): String {
        return screenName + ", onAdShowed"
    }
}
