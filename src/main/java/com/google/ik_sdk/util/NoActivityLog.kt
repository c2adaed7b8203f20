/*
 * Constant log-message supplier reporting that no activity could be found.
 */
package com.google.ik_sdk.util

object NoActivityLog : () -> String {
    override fun invoke(): String = "no activity found"
}
