/*
 * Supplies a fixed log message for when AppLovin initialization begins.
 */
package com.google.ik_sdk.adapters

object ApplovinStartLog : () -> String {
    override fun invoke(): String = "Applovin start init"
}
