/*
 * Order matters here: the flag on the interstitial AdManager singleton is set before the success
 * is forwarded, so a listener reading it inside onAdLoaded sees true. A failure leaves the flag
 * untouched, and a success with a null callback still sets it.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.load.AdManager

/**
 * The answer of the splash's interstitial first-ad load: a loaded ad sets the interstitial
 * manager's first-ad flag, which the splash's checkAvailableFirstAds reads on each tick; both
 * outcomes go on to the splash's listener.
 */
internal class FirstAdsLoadListener(
    private val adManager: AdsManager,
    private val callback: AdLoadListener?
) : AdLoadListener {

    override fun onAdLoaded() {
        AdManager.instance.isFirstAd = true
        callback?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        callback?.onAdLoadFail(error)
    }
}
