/*
 * Wraps InterstitialAd.load, so that one call starts an interstitial load with the stored context,
 * unit id, request and callback.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialLoader(
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdRequest,
    private val callback: GetFirstAdContinuation,
) {
    fun load() {
        InterstitialAd.load(context, adUnitId, adRequest, callback)
    }
}
