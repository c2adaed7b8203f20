/*
 * Constant log-message supplier announcing that a check is starting.
 */
package com.google.ik_sdk.util

object StartCheckLog : () -> String {
    override fun invoke(): String = "start check"
}
