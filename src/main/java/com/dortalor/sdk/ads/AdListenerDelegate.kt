/*
 * Forwards events from the inner loader to the listener set on the banner view, updating the
 * view's state along the way. A successful load marks the view loaded and starts its refresh if it
 * is attached to a window. A failure while the view is in its recall state does the same, but the
 * outer listener never hears of it. A failure outside recall only reaches the outer listener.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

class AdListenerDelegate(private val adView: DortaLorAdView) : DortaLorAdListener {

    override fun onAdClicked() {
        adView.adListener?.onAdClicked()
    }

    override fun onAdClosed() {
        adView.adListener?.onAdClosed()
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        if (!adView.isRecall) {
            adView.adListener?.onAdFailedToLoad(error)
        } else {
            adView.isLoaded = true
            if (adView.isAttachedToWindow) adView.initRefresh()
        }
    }

    override fun onAdImpression(adId: String) {
        adView.adId = adId
        adView.adListener?.onAdImpression(adId)
    }

    override fun onAdLoaded() {
        adView.adListener?.onAdLoaded()
        adView.isLoaded = true
        if (adView.isAttachedToWindow) {
            adView.initRefresh()
        }
    }

    override fun onAdOpened() {
        adView.adListener?.onAdOpened()
    }
}
