/*
 * Turns FairBid rewarded callbacks into SDK events. Load outcomes go to the one-shot
 * AdResultHandler in callbackHolder, which is cleared after use so that each request reports at
 * most once. Show-time callbacks go to whatever listener is attached to the ad in adHolder, and
 * are dropped when that holder or listener is empty.
 */
package com.google.ik_sdk.banner

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.rewarded.RewardedListener
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class RewardedAdListener(
    private val mediator: AdLoader2,
    private val adHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val slot: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackHolder: Ref.ObjectRef<AdResultHandler?>,
    private val scope: CoroutineScope,
    private val placement: String,
) : RewardedListener {

    /**
     * Wraps the placement in a custom event that carries the unit's priority (null becomes 0),
     * stores the built ad in the shared adHolder and passes it to the pending handler.
     */
    override fun onAvailable(placementId: String) {
        mediator.logMessage("loadCoreAd onAdLoaded")
        val loader = mediator as AdLoader2
        val priority = adUnit.adPriority ?: 0
        val event = IKCustomEventData(priority, placementId, 15_000L)
        adHolder.element = loader.createLoadedAd(slot, event, adUnit)
        callbackHolder.element?.onAdLoaded(
            mediator,
            scope,
            adHolder.element,
            placement,
            null,
        )
        // Once the handler is cleared, a later availability notice still replaces adHolder but
        // reports no second load.
        callbackHolder.element = null
    }

    /**
     * A show reaches the listener as onAdLoaded and then onAdData, so impression data arrives
     * after the display event.
     */
    override fun onShow(placementId: String, impressionData: ImpressionData) {
        adHolder.element?.listener?.onAdLoaded(mediator.adNetworkName())
        adHolder.element?.listener?.onAdData(impressionData)
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        adHolder.element?.listener?.onAdFail(
            mediator.adNetworkName(),
            IKAdError(IKSdkErrorCode.SHOWING_FAIL),
        )
    }

    override fun onClick(placementId: String) {
        adHolder.element?.listener?.onAdClicked(mediator.adNetworkName())
    }

    override fun onHide(placementId: String) {
        adHolder.element?.listener?.onAdClosed(mediator.adNetworkName())
    }

    /**
     * Fires onAdId whether or not the reward was completed.
     */
    override fun onCompletion(placementId: String, complete: Boolean) {
        adHolder.element?.listener?.onAdId(mediator.adNetworkName())
    }

    override fun onUnavailable(placementId: String) {
        callbackHolder.element?.onAdLoadFail(
            mediator,
            IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
            placement,
        )
        // Clearing the handler here stops a late onAvailable from reporting to it.
        callbackHolder.element = null
    }

    override fun onRequestStart(placementId: String, requestId: String) = Unit
}
