/*
 * Supplies a fixed log message saying FairBid is available.
 */
package com.google.ik_sdk.banner

internal object FairBidAvailableLog : Function0<String> {
    override fun invoke(): String = "FairBid available"
}
