/*
 * Routes load results for one AdWebView to an InterstitialController; click, open, close and
 * impression callbacks are ignored.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError

internal class AdLoadListener(
    private val loader: InterstitialController,
    private val info: AdWebView,
    private val response: DortaLorAdResponse
) : DortaLorAdListener {

    override fun onAdLoaded() {
        loader.onWebAdReady(info, response.data?.createdAt.nullToString())
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        // The error is stored before resuming with false, so code waiting on the continuation can
        // read lastError as soon as it wakes.
        loader.owner.lastError = error
        loader.continuation.resumeIfActive(false)
    }

    override fun onAdClicked() {}
    override fun onAdOpened() {}
    override fun onAdClosed() {}
    override fun onAdImpression(adId: String) {}
}
