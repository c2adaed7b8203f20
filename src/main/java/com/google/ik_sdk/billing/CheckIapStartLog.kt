/*
 * Fixed log text that marks the start of the suspending purchase check, built on each invoke.
 */
package com.google.ik_sdk.billing

object CheckIapStartLog : () -> String {
    override fun invoke(): String = "checkIAPSuspend start run"
}
