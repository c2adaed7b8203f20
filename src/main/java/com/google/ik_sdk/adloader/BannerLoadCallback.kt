/*
 * Turns the outcome of one banner load into a single report to an AdLoadCallback. A shared
 * AtomicBoolean lets the first of onAdReady or onAdFailed win and drops any later call. On success
 * the controller wraps the view in a loaded-ad object, which is stored in the shared ref, reported
 * and tracked with its start time. On failure the error is reported and tracked with its message
 * and code.
 */
package com.google.ik_sdk.adloader

import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadCallback2
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class BannerLoadCallback(
    private val loadedFlag: AtomicBoolean,
    private val ad: Ref.ObjectRef<Any?>,
    private val adLoader: IkBannerController,
    private val adType: Int,
    private val loadedAdView: DortaLorAdView,
    private val animatedBannerView: IKAdUnitDto,
    private val listener: AdLoadCallback,
    private val startTime: Long,
    private val placement: String,
    private val adUnitId: String
) : AdLoadCallback2 {
    override fun onAdReady(result: Any?) {
        // compareAndSet flips the flag only once, so after a failure or an earlier success this
        // returns without writing to the ref.
        if (!loadedFlag.compareAndSet(false, true)) return
        ad.element = adLoader.createLoadedAd(adType, loadedAdView, animatedBannerView)
        listener.onAdLoadedData(adLoader.getAdType(), ad.element as IKSdkBaseLoadedAd)
        // A null adPriority is tracked as 0.
        adLoader.trackAdLoad(startTime, animatedBannerView.adPriority ?: 0, placement, adUnitId, "")
    }

    override fun onAdFailed(loadError: IKAdError?) {
        // The interface lets the error be null; a missing one is the load error, as ads2's banner callback takes it.
        val error = loadError ?: IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR)
        // The fallback error is built before the flag check, so a failure that arrives after a
        // success is still dropped here.
        if (!loadedFlag.compareAndSet(false, true)) return
        listener.onAdError(adLoader.getAdType(), error)
        adLoader.trackLoadFail(
            startTime,
            animatedBannerView.adPriority ?: 0,
            placement,
            adUnitId,
            error.message,
            error.code.toString()
        )
    }
}
