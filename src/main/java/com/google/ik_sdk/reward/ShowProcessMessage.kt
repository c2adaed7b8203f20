/*
 * Builds a log line, so screen "home" and network "admob" give "home, process show
 * adNetwork=admob".
 */
package com.google.ik_sdk.reward

public class ShowProcessMessage(private val screen: String, private val adNetwork: String) : () -> String {

    override public fun invoke(): String {
        return screen + ", process show adNetwork=" + adNetwork
    }
}
