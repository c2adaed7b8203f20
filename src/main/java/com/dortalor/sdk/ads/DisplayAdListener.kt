/*
 * Reports one display ad's load result to an AdDisplayManager and resumes the coroutine waiting on
 * that load: success appends an AdPayload to loadedAds and resumes with true, and failure stores
 * lastError and resumes with false.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import kotlin.coroutines.Continuation

internal class DisplayAdListener(
    private val loader: AdDisplayManager,
    private val continuation: Continuation<Boolean>,
    private val adInfo: AdWebView,
    private val adFormat: DortaLorAdFormat
) : DortaLorAdListener {

    override fun onAdLoaded() {
        // The payload records the DISPLAY type, no value for the third argument, the ad's network
        // name, format and revenue, and the load time in milliseconds.
        loader.loadedAds.add(
            AdPayload(
                adInfo,
                DortaLorAdType.DISPLAY.value,
                null,
                adInfo.networkName,
                adFormat.value,
                adInfo.revenue,
                System.currentTimeMillis()
            )
        )

        continuation.resumeIfActive(true)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.lastError = error
        continuation.resumeIfActive(false)
    }

    override fun onAdClicked() {}
    override fun onAdOpened() {}
    override fun onAdClosed() {}
    override fun onAdImpression(adId: String) {}
}
