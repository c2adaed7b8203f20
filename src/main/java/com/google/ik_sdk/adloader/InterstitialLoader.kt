package com.google.ik_sdk.adloader

import android.content.Context
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd

/**
 * Each load() call creates a fresh DortaLorInterstitialAd; this class keeps no reference to it.
 */
internal class InterstitialLoader(
    private val context: Context,
    private val adUnitId: String,
    private val loadListener: AdLoadListener
) {

    /**
     * Passes the application context rather than the given one, so an Activity passed in is not
     * handed to the ad load.
     */
    fun load() = DortaLorInterstitialAd().load(
        context.applicationContext,
        adUnitId,
        loadListener
    )

}
