/*
 * Supplies a fixed log message for the CMP checkForm onUpdate step.
 */
package com.google.ik_sdk.ad

object LogCmpFormUpdate : () -> String {
    override fun invoke(): String = "cmp checkForm onUpdate"
}
