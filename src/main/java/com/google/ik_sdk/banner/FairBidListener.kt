/*
 * Records how FairBid's own start ended in FairBidHelper's shared state. Success sets initialized,
 * and both outcomes clear the initializing flag so another start can run. Start events for
 * individual networks are ignored.
 */
package com.google.ik_sdk.banner

import com.fyber.fairbid.ads.mediation.MediatedNetwork
import com.google.ik_sdk.util.AdLogger

/**
 * Hears how FairBid's start ended: a started SDK is marked initialized; either way the start is no
 * longer in progress, so a failed one may be tried again.
 */
internal class FairBidListener : com.fyber.fairbid.ads.FairBidListener {
    override fun mediationStarted() {
        // initialized is written before the atomic initializing flag is cleared. A thread that
        // reads the cleared flag therefore also sees initialized as true.
        FairBidHelper.initialized = true
        FairBidHelper.initializing.set(false)
        AdLogger.log("IKFairBidHelper", MediationStartedLog)
    }

    override fun mediationFailedToStart(errorMessage: String, errorCode: Int) {
        FairBidHelper.initializing.set(false)
        AdLogger.log("IKFairBidHelper", MediationFailedLog(errorMessage))
    }

    // One mediated network's start; the SDK's own start above is what the helper waits for.
    override fun onNetworkStarted(network: MediatedNetwork) = Unit

    override fun onNetworkFailedToStart(network: MediatedNetwork, errorMessage: String) = Unit
}
