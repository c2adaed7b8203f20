/*
 * Message supplier that returns the fixed text "showAdNetworkBackup_ showAvailableAd" when
 * invoked.
 */
package com.google.ik_sdk.banner2

object ShowAvailableAdLog : () -> Any {
    override fun invoke(): Any {
        return "showAdNetworkBackup_ showAvailableAd"
    }
}
