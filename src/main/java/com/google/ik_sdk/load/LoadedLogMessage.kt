/*
 * Lazily builds the log text of the screen name followed by ", loaded".
 */
package com.google.ik_sdk.load

class LoadedLogMessage(screenName: String) : () -> String {
    private val screenName = screenName

    override fun invoke(): String {
        return this.screenName + ", loaded"
    }
}
