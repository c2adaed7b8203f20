/*
 * Adapts a full-screen ad load result to the public open-ad load callback, copying the loaded
 * payload, its revenue and its network name onto the open ad.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd

internal class OpenAdLoadAdapter(
    private val loadCallback: DortaLorAdOpenLoadCallback,
    private val openAd: DortaLorOpenAd
) : AdShowListener {

    override fun onAdReady(fullScreenAd: AdPayload) {
        openAd.fullScreenAd = fullScreenAd
        openAd.revenue = fullScreenAd.adRevenue
        openAd.networkName = fullScreenAd.networkName

        // The fields are set first so the callback receives a fully populated ad.
        loadCallback.onAdLoaded(openAd)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loadCallback.onAdFailedToLoad(error)
    }

}
