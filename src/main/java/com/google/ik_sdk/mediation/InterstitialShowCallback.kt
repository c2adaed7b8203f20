/*
 * Turns an SDK show failure into a Google Mobile Ads AdError on the holder's callback. The code,
 * message and domain are fixed whatever the incoming error is, and dismiss and progress events are
 * ignored.
 */
package com.google.ik_sdk.mediation

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class InterstitialShowCallback(private val holder: AdEventTracker2) : AdShowCallback {
    override fun onAdShowFail(error: IKAdError) {
        holder.callback?.onAdFailedToShow(
            AdError(
                9001,
                "Ad Display Failed",
                "com.google.ads.mediation.ikm_sdk"
            )
        )
    }

    override fun onAdDismiss() {}

    override fun onAdProgress(progress: Int) {}

    override suspend fun awaitResult(progress: Int) {}
}
