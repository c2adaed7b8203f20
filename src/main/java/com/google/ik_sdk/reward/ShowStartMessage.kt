/*
 * Log message factory, so screen "home" yields "home, start run".
 */
package com.google.ik_sdk.reward

public class ShowStartMessage(private val screen: String) : () -> String {

    override public fun invoke(): String {
        return screen + ", start run"
    }
}
