/*
 * Supplies the fixed "start run" log message, with no screen name attached.
 */
package com.google.ik_sdk.ad

object StartRunLog : () -> String {
    override fun invoke(): String = "start run"
}
