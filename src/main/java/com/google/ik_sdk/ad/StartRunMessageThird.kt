/*
 * Supplies the same fixed "start run" log message.
 */
package com.google.ik_sdk.ad

internal object StartRunMessageThird : () -> String {
    override fun invoke(): String {
        return "start run"
    }
}
