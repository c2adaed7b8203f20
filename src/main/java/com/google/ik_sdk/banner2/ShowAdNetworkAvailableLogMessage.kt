/*
 * Supplies a fixed log line for showing an ad that is already available.
 */
package com.google.ik_sdk.banner2

object ShowAdNetworkAvailableLogMessage : () -> String {
    override fun invoke(): String = "showAdNetwork_ showAvailableAd"
}
