/*
 * Every event except onAdImpression must be implemented. onAdImpression has an empty default, so
 * implementers may ignore impressions. The show-failure error may be null.
 */
package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/** The events of one full-screen ad on screen: shown, clicked, counted, closed, or not shown. */
interface DortaLorAdFullScreenCallback {
    fun onAdShowed()

    fun onAdFailedToShow(error: DortaLorAdError?)

    fun onAdClicked()

    fun onAdImpression(adId: String) {}

    fun onAdDismissed()
}
