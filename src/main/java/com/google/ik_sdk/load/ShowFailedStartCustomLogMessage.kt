/*
 * Lazily builds the screen name followed by the text saying a failed show now starts showCustom.
 */
package com.google.ik_sdk.load

class ShowFailedStartCustomLogMessage(screenName: String) : () -> String {
    private val screenName = screenName

    override fun invoke(): String {
        return screenName + ", onAdShowFailed start showCustom"
    }
}
