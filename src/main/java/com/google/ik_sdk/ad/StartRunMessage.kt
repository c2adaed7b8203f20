/*
 * Supplies the fixed "start run" log message.
 */
package com.google.ik_sdk.ad

internal object StartRunMessage : () -> String {
    override fun invoke(): String {
        return "start run"
    }
}
