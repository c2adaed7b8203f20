/*
 * Builds a log line that reports whether a connection is available.
 */
package com.google.ik_sdk.ad

class NetworkChangeLog(private val connectionAvailable: Boolean) : () -> String {
    override fun invoke(): String {
        return "onNetworkChange:$connectionAvailable"
    }
}
