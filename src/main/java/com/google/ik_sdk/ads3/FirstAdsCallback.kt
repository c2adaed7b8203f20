/*
 * The flag on the open-ad AdManager is set before the success is forwarded, so a listener already
 * sees it set inside onAdLoaded. A failure leaves the flag as it was, and with a null listener a
 * success still sets it.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.ad2.AdManager
import com.google.ik_sdk.callback.AdLoadListener

/**
 * The answer of the splash's open first-ads load: a loaded ad sets the open-ad manager's first-ad
 * flag, which the splash's checkAvailableFirstAds reads on each tick; both outcomes go on to the
 * splash's listener.
 */
internal class FirstAdsCallback(
    private val owner: AdsManager,
    private val adCallback: AdLoadListener?
) : AdLoadListener {

    override fun onAdLoaded() {
        AdManager.isFirstAd = true
        adCallback?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        adCallback?.onAdLoadFail(error)
    }
}
