/*
 * Supplies a fixed log message for when the CMP sees no internet.
 */
package com.google.ik_sdk.ad

object LogCmpNoInternet : () -> String {
    override fun invoke(): String = "cmp not connect internet"
}
