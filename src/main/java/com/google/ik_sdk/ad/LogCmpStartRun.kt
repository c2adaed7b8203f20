/*
 * Supplies a fixed log message for the start of the CMP run.
 */
package com.google.ik_sdk.ad

object LogCmpStartRun : () -> String {
    override fun invoke(): String = "cmp start run"
}
