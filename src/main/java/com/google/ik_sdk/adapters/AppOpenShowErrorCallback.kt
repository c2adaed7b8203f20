/*
 * Handles a failed app-open show with the same teardown as AppOpenDestroyTask, then reports the
 * failure under a key built from the ad's network and priority.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class AppOpenShowErrorCallback(
    private val ad: IKSdkBaseLoadedAd,
    private val reporter: AdEventListener,
    private val owner: BannerAdHolder,
    private val placement: String
) : (IKAdError?) -> Unit {
    override fun invoke(error: IKAdError?) {
        owner.setLoading(false)
        (ad.loadedAd as MaxAppOpenAd?)?.destroy()
        (ad.loadedAd as MaxAppOpenAd?)?.setListener(null)
        (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
        owner.listener = null
        ad.loadedAd = null
        // Teardown runs before reporting here, the reverse of the success path. A null error is
        // replaced by a SHOWING_FAIL error whose message begins with the holder's network name.
        reporter.onNetworkError(
            owner.adNetworkName(),
            placement,
            "show__${ad.adNetwork}_${ad.adPriority}",
            error ?: IKAdError(
                IKSdkErrorCode.SHOWING_FAIL.code,
                "${owner.adNetworkName()} ${IKSdkErrorCode.SHOWING_FAIL.message}"
            )
        )
    }
}
