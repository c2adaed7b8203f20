/*
 * Forwards FairBid interstitial callbacks into the adapter task's load and show flow. Load
 * outcomes go to the AdResultHandler in loadAdResult, which is set to null after onAvailable or
 * onUnavailable so that each load reports only once. Show events go to the listener of the ad
 * stored in currentLoadedAd.
 */
package com.google.ik_sdk.banner

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class FairBidInterstitialListener(
    val adapterTask: FairBidAdapterTask,
    val currentLoadedAd: Ref.ObjectRef<IKSdkBaseLoadedAd>,
    val cacheSize: Int,
    val adUnit: IKAdUnitDto,
    val loadAdResult: Ref.ObjectRef<AdResultHandler?>,
    val scope: CoroutineScope,
    val adUnitId: String
) : InterstitialListener {

    override fun onAvailable(placementId: String) {
        adapterTask.logMessage("loadCoreAd onAdLoaded")
        // The loaded ad uses cacheSize, the reported placement id, a 15000L value and priority 0
        // when adPriority is null. It is stored before reporting so that later show callbacks can
        // reach its listener.
        currentLoadedAd.element = adapterTask.createLoadedAd(
            cacheSize,
            IKCustomEventData(adUnit.adPriority ?: 0, placementId, 15000L),
            adUnit
        )
        loadAdResult.element?.onAdLoaded(adapterTask, scope, currentLoadedAd.element, adUnitId, null)
        // Clearing the handler turns later availability callbacks for this load into no-ops.
        loadAdResult.element = null
    }

    override fun onUnavailable(placementId: String) {
        // No fill is reported as NO_AD_FROM_SERVER against the adUnitId passed in, not the
        // callback's placementId.
        loadAdResult.element?.onAdLoadFail(adapterTask, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), adUnitId)
        loadAdResult.element = null
    }

    /**
     * Request start needs no action.
     */
    override fun onRequestStart(placementId: String, requestId: String) {}

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        // The show listener receives onAdLoaded and then the impression data; both calls are
        // skipped when no ad or no listener is set.
        currentLoadedAd.element?.listener?.onAdLoaded(adapterTask.logTag)
        currentLoadedAd.element?.listener?.onAdData(impressionData)
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        // A show failure is reported as SHOWING_FAIL, and impressionData is not passed on.
        currentLoadedAd.element?.listener?.onAdFail(
            adapterTask.logTag,
            IKAdError(IKSdkErrorCode.SHOWING_FAIL)
        )
    }

    override fun onHide(placementId: String) {
        currentLoadedAd.element?.listener?.onAdClosed(adapterTask.logTag)
    }

    override fun onClick(placementId: String) {
        currentLoadedAd.element?.listener?.onAdClicked(adapterTask.logTag)
    }
}
