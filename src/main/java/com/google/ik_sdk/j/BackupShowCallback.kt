/*
 * Forwards every show event unchanged to an optional callback and does nothing when that callback
 * is null.
 */
package com.google.ik_sdk.j

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** The backup banner's show: the last try, so every event reaches the caller. */
class BackupShowCallback(private val adCallback: AdShowCallback2?) : AdShowCallback2 {
    override fun onAdClick() {
        adCallback?.onAdClick()
    }

    /**
     * The error passes through as is, with no retry or substitution.
     */
    override fun onAdShowFail(error: IKAdError) {
        adCallback?.onAdShowFail(error)
    }

    override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) {
        adCallback?.onAdShowed(adInterstitial)
    }
}
