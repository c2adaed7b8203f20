/*
 * Supplies the same fixed "showAdNetwork" log line as ShowAdNetworkLogMessage.
 */
package com.google.ik_sdk.banner2

object ShowAdNetworkNameLogMessage : () -> String {
    override fun invoke(): String = "showAdNetwork"
}
