/*
 * Log-message supplier that always returns the fixed no-data text.
 */
package com.google.ik_sdk.ad

object NoDataLog : () -> String {
    override fun invoke(): String = "No data"
}
