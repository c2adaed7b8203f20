/*
 * Supplies a fixed Adjust callback log message when invoked.
 */
package com.google.ik_sdk.billing

object AdjustCallbackLog : () -> String {
    override fun invoke(): String = "tracking adjust on callback"
}
