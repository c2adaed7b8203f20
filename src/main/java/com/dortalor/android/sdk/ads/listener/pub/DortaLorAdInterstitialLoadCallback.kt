/*
 * Implementers must handle both outcomes. The ad is non-null on success, and the error is non-null
 * on failure.
 */
package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd

/** The outcome of an interstitial load: the ad, ready to show, or why there is none. */
interface DortaLorAdInterstitialLoadCallback {
    fun onAdLoaded(ad: DortaLorInterstitialAd)

    fun onAdFailedToLoad(error: DortaLorAdError)
}
