/*
 * Keeps a banner and an interstitial loader for each event instance, while the start status in the
 * companion is shared across instances.
 */
package com.dortalor.android.sdk.mediation.admob.custom.dte

import com.google.ik_sdk.mediation.AdEventTracker2
import com.google.ik_sdk.mediation.BannerAd
import com.google.ik_sdk.state.InitStatus

/**
 * The AdMob custom event for FairBid (DT Exchange), which Google's mediation calls from a server's
 * mediation group; written from its callers: FairBid's start state, shared by its loads.
 */
class DTECustomEvent {
    /** The banner this event loads for AdMob (set by bannerLoadCoroutine). */
    var bannerLoader: BannerAd? = null

    /** The interstitial this event loads for AdMob (set by interstitialLoadCoroutine). */
    var interstitialLoader: AdEventTracker2? = null

    /**
     * One status for the process: a value set through any instance is seen by all, and it starts
     * as NOT_INITIALIZED.
     */
    companion object {
        /** FairBid's start through this event: the mediation start and the loads set it. */
        var status: InitStatus = InitStatus.NOT_INITIALIZED
    }
}
