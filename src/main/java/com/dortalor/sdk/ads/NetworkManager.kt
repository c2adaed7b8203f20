/*
 * Runs a bid request on AdsCore's scope and turns its answer into a loaded ad. BidResponseCallback
 * uses VastPlayer when the response's adType equals the VIDEO value, and an AdWebView otherwise.
 * Both are wired to an AdLoadCallback that hands the listener the manager's last loaded ad.
 * Failures at either stage reach the same listener.onAdFailedToLoad.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import kotlinx.coroutines.launch

/**
 * Asks the bid server for one ad unit and builds the ad its answer names: a display ad in an
 * AdWebView, a video ad through the VAST player. The ad reaches the listener once it is loaded.
 */
internal object NetworkManager {

    fun requestBidAd(context: Context, format: DortaLorAdFormat, adUnit: String, listener: AdShowListener) {
        AdsCore.scope.launch {
            RemoteAdRequestCoroutine(adUnit, BidResponseCallback(context, format, listener)).run(this)
        }
    }

    private class BidResponseCallback(
        private val context: Context,
        private val format: DortaLorAdFormat,
        private val listener: AdShowListener
    ) : DortaLorAdLoadCallback {

        override fun onAdLoaded(response: DortaLorAdResponse) {
            val manager = AdManagerHolder.getManager()
            val loaded = object : AdLoadCallback {
                // Hands over the most recently added entry of loadedAds, so the ad must be
                // appended before this callback fires; last() throws if the list is empty.
                override fun onAdLoaded() = listener.onAdReady(manager.loadedAds.last())

                override fun onAdFailedToLoad(dortaLorAdError: DortaLorAdError) = listener.onAdFailedToLoad(dortaLorAdError)
            }
            val content = response.data?.content.nullToString()
            // Any adType other than the VIDEO value, a missing one included, takes the web path.
            if (response.data?.adType == DortaLorAdType.VIDEO.value) {
                VastPlayer(context, VastPlayerState(context, response, format, manager, loaded)).loadVideoWithData(content)
            } else {
                val adView = AdWebView(context, null)
                adView.networkName = response.data?.network.nullToString()
                adView.adListener = AdLoadListener2(manager, adView, response, format, loaded)
                adView.setHtml(content)
            }
        }

        override fun onAdFailedToLoad(error: DortaLorAdError) = listener.onAdFailedToLoad(error)
    }
}
