/*
 * Supplies a fixed "start run" log message as a String-returning function.
 */
package com.google.ik_sdk.ad

object LogStartRun : () -> String {
    override fun invoke(): String = "start run"
}
