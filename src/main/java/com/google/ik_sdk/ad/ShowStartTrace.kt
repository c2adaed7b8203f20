/*
 * Supplies the fixed "start show" log message when invoked as a function.
 */
package com.google.ik_sdk.ad

object ShowStartTrace : () -> String {
    override fun invoke(): String = "start show"
}
