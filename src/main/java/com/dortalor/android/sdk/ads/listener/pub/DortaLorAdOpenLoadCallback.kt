/*
 * Both methods must be implemented. Success receives a non-null open ad, and failure a non-null
 * error.
 */
package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd

/** The outcome of an app-open load: the ad, ready to show, or why there is none. */
interface DortaLorAdOpenLoadCallback {
    fun onAdLoaded(ad: DortaLorOpenAd)

    fun onAdFailedToLoad(error: DortaLorAdError)
}
