/*
 * Supplies a fixed log message for when AppLovin finishes initializing.
 */
package com.google.ik_sdk.adapters

object ApplovinInitLog : () -> String {
    override fun invoke(): String = "Applovin initialized"
}
