/*
 * Holds one event's banner and interstitial loaders, and a start status that every instance shares
 * through the companion.
 */
package com.dortalor.android.sdk.mediation.admob.custom.aps

import com.google.ik_sdk.aps.AmazonBannerAdapter
import com.google.ik_sdk.aps.InterstitialAdWrapper
import com.google.ik_sdk.state.InitStatus

/**
 * The AdMob custom event for Amazon APS, which Google's mediation calls from a server's mediation
 * group; written from its callers (as DTECustomEvent is): APS's start state, shared by its loads.
 */
class APSCustomEvent {
    /** The banner this event loads for AdMob (set by loadBannerAd). */
    var bannerLoader: AmazonBannerAdapter? = null

    /** The interstitial this event loads for AdMob (set by loadInterstitialAd). */
    var interstitialLoader: InterstitialAdWrapper? = null

    /**
     * status lives in the companion, so it is one value for the whole process, not one per event
     * instance.
     */
    companion object {
        /**
         * Fixed text equal to the class name.
         */
        const val TAG = "APSCustomEvent"

        /** APS's start through this event: the loads set it once APS is registered. */
        var status: InitStatus = InitStatus.NOT_INITIALIZED
    }
}
