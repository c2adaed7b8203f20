/*
 * Supplies a fixed log message for a CMP init with request true.
 */
package com.google.ik_sdk.ad

object LogCmpRequestTrue : () -> String {
    override fun invoke(): String = "cmp init sdk start request =true"
}
