/*
 * Wraps one Ad Manager interstitial request: it keeps the context, ad unit, request and callback,
 * and load() submits them.
 */
package com.google.ik_sdk.ads2

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

class AdManagerInterstitialLoader(
    private val context: Context,
    private val adUnitId: String,
    private val request: AdManagerAdRequest,
    private val callback: AdManagerInterstitialLoadCallback,
) {
    fun load() {
        // Each call starts a new request, and the result arrives only through the stored callback.
        AdManagerInterstitialAd.load(context, adUnitId, request, callback)
    }
}
