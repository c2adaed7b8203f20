/*
 * Supplies a fixed log message for when the CMP showForm is disabled.
 */
package com.google.ik_sdk.ad

object LogCmpFormDisabled : () -> String {
    override fun invoke(): String = "cmp check showForm disable"
}
