/*
 * Builds the start-of-load log line and appends the given screen name.
 */
package com.google.ik_sdk.nativead

internal class LoadDisplayAdStartLog(
    private val screen: String
): Function0<String> {

    override fun invoke(): String {
        return "loadDisplayAd start screen = " + screen
    }
}
