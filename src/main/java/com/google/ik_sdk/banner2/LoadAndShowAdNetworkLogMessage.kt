/*
 * Supplies a fixed log line for the load-and-show network step.
 */
package com.google.ik_sdk.banner2

object LoadAndShowAdNetworkLogMessage : () -> String {
    override fun invoke(): String = "loadAndShowAdNetwork"
}
