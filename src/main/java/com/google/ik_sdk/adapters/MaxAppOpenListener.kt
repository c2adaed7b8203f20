/*
 * Passes the events of a MAX app-open ad to the SDK's callbacks. Load results go to the handler
 * held in callbackRef, which is cleared after its first use so it fires once. The loaded-ad
 * wrapper is stored in loadedAdRef, which is shared with the caller. Display events go to the
 * loaded ad's listener, or to the owner's listener when there is none. Hide and display failure
 * detach this listener and destroy the ad, so no later events arrive.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class MaxAppOpenListener(
    private val owner: BannerAdHolder,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val index: Int,
    private val appOpenAd: MaxAppOpenAd,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdResultHandler?>,
    private val scope: CoroutineScope,
    private val adUnitId: String,
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        owner.logMessage("loadCoreAd onAdLoaded")
        // The wrapper is stored in the shared reference so that later show events can reach any
        // listener the caller sets on it.
        loadedAdRef.element = owner.createLoadedAd(index, appOpenAd, adUnit)
        callbackRef.element?.onAdLoaded(owner, scope, loadedAdRef.element, adUnitId, null)
        callbackRef.element = null
        appOpenAd.setListener(null)
    }

    /**
     * This parameter shadows the property: the log uses MAX's id, while placement uses the id
     * given at construction.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        owner.logMessage("loadCoreAd onAdFailedToLoad, $adUnitId")
        callbackRef.element?.onAdLoadFail(
            loader = owner,
            error = IKAdError(error),
            placement = this.adUnitId
        )
        callbackRef.element = null
        appOpenAd.setListener(null)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // Falls back to the owner's listener when the loaded ad or its listener is missing.
        loadedAdRef.element?.listener?.onAdImpression(owner.adNetworkName())
            ?: owner.listener?.onAdImpression(owner.adNetworkName())
    }

    override fun onAdHidden(ad: MaxAd) {
        // Detaching first keeps MAX events from reaching this listener once the ad is destroyed.
        appOpenAd.setListener(null)
        loadedAdRef.element?.listener?.onAdClosed(owner.adNetworkName())
            ?: owner.listener?.onAdClosed(owner.adNetworkName())
        loadedAdRef.element?.listener = null
        appOpenAd.destroy()
    }

    override fun onAdClicked(ad: MaxAd) {
        loadedAdRef.element?.listener?.onAdClicked(owner.adNetworkName())
            ?: owner.listener?.onAdClicked(owner.adNetworkName())
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        appOpenAd.setListener(null)
        loadedAdRef.element?.listener?.onAdFail(owner.adNetworkName(), IKAdError(error))
            ?: owner.listener?.onAdFail(owner.adNetworkName(), IKAdError(error))
        loadedAdRef.element?.listener = null
        appOpenAd.destroy()
    }
}
