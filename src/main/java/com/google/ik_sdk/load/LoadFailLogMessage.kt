/*
 * Lazily builds the log text of the screen name followed by ", load fail".
 */
package com.google.ik_sdk.load

class LoadFailLogMessage(screenName: String) : () -> String {
    private val screenName = screenName

    override fun invoke(): String {
        return this.screenName + ", load fail"
    }
}
