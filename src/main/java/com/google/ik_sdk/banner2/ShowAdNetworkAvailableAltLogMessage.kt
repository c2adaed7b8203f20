/*
 * Supplies a fixed log line whose text is identical to ShowAdNetworkAvailableLogMessage.
 */
package com.google.ik_sdk.banner2

object ShowAdNetworkAvailableAltLogMessage : () -> String {
    override fun invoke(): String = "showAdNetwork_ showAvailableAd"
}
