/*
 * Supplies a fixed log message for the start of the CMP init.
 */
package com.google.ik_sdk.ad

object LogCmpInitStart : () -> String {
    override fun invoke(): String = "cmp init sdk start run"
}
