/*
 * Supplies a fixed log message saying FairBid is not available.
 */
package com.google.ik_sdk.banner

internal object FairBidMissingLog : Function0<String> {
    override fun invoke(): String = "FairBid not available"
}
