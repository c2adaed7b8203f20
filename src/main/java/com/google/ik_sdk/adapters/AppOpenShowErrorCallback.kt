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
        owner.forwardFlag(free = false)
        (ad.loadedAd as MaxAppOpenAd?)?.destroy()
        (ad.loadedAd as MaxAppOpenAd?)?.setListener(null)
        (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
        owner.clearListener()
        ad.loadedAd = null
        reporter.onNetworkError(
            networkAdUnit = owner.getUnitId(),
            adType = placement,
            networkName = "show__${ad.adNetwork}_${ad.adPriority}",
            ikAdError = error ?: IKAdError(
                errorCode = IKSdkErrorCode.SHOWING_FAIL.code,
                errorMessage = "${owner.getUnitId()} ${IKSdkErrorCode.SHOWING_FAIL.message}"
            )
        )
    }
}
