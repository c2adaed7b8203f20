/*
 * Supplies the fixed "start show" log message whenever it is invoked.
 */
package com.google.ik_sdk.ad

object ShowStartLog : () -> String {
    override fun invoke(): String = "start show"
}
