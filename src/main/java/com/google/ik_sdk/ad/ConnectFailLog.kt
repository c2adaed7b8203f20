/*
 * Log-message supplier that always returns the fixed connection-failure text.
 */
package com.google.ik_sdk.ad

object ConnectFailLog : () -> String {
    override fun invoke(): String = "connect fail"
}
