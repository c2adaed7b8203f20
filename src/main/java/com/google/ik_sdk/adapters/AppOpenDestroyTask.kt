/*
 * Cleanup for a shown app-open ad: it clears the holder's loading flag and reports the show, then
 * destroys the MAX app-open ad and drops the listener and ad references.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class AppOpenDestroyTask(
    private val ad: IKSdkBaseLoadedAd,
    private val reporter: AdEventListener,
    private val owner: BannerAdHolder,
    private val placement: String
) : () -> Unit {
    override fun invoke() {
        owner.setLoading(false)
        reporter.onNetworkShow(
            owner.adNetworkName(),
            placement,
            "show__${ad.adPriority}",
            ad.uuid
        )
        (ad.loadedAd as MaxAppOpenAd?)?.destroy()
        (ad.loadedAd as MaxAppOpenAd?)?.setListener(null)
        (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
        owner.listener = null
        // Cleared last, because the three calls above still read this slot.
        ad.loadedAd = null
    }
}
