/*
 * Supplies the fixed "start show" log message for a show attempt.
 */
package com.google.ik_sdk.ad

object ShowStartLogger : () -> String {
    override fun invoke(): String = "start show"
}
