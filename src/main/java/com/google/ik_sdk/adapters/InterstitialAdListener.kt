/*
 * Receives MAX interstitial events for one load request. Load results go once to the
 * AdResultHandler in callbackRef, after which the ref is cleared and the MAX listener detached.
 * Display results go to the listener of the ad stored in adRef, or to the controller's
 * defaultListener when there is none.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

class InterstitialAdListener(
    val owner: InterstitialAdController,
    val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    val requestId: Int,
    val interstitialAd: MaxInterstitialAd,
    val adUnitDto: IKAdUnitDto,
    val callbackRef: Ref.ObjectRef<AdResultHandler?>,
    val scope: CoroutineScope,
    val networkName: String,
    val timeoutRef: Ref.ObjectRef<WeakReference<*>>
) : MaxAdListener {
    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        val loadedAd = adRef.element
        // With no loaded ad yet, or a loaded ad without its own listener, the event falls back to
        // the default listener; if both are null the failure is dropped.
        val holder = if (loadedAd != null) {
            loadedAd.listener
        } else null
        (holder ?: owner.defaultListener)?.onAdFail(owner.adNetworkName(), IKAdError(error))
    }

    override fun onAdHidden(maxAd: MaxAd) {
        val loadedAd = adRef.element
        val holder = if (loadedAd != null) {
            loadedAd.listener
        } else null
        (holder ?: owner.defaultListener)?.onAdClosed(owner.adNetworkName())
        // Clearing the per-ad listener after close means any later event for this ad reaches only
        // the default listener.
        adRef.element?.listener = null
    }

    override fun onAdClicked(maxAd: MaxAd) = Unit

    override fun onAdDisplayed(maxAd: MaxAd) = Unit

    override fun onAdLoadFailed(adNetworkName: String, error: MaxError) {
        owner.logMessage("loadCoreAd onAdFailedToLoad, $adNetworkName")
        callbackRef.element?.onAdLoadFail(owner, IKAdError(error), networkName)
        callbackRef.element = null
        interstitialAd.setListener(null)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        owner.logMessage("loadCoreAd onAdLoaded")
        // The loaded ad must be stored before onAdLoaded so the handler receives it, not null.
        adRef.element = owner.createLoadedAd(requestId, interstitialAd, adUnitDto)
        callbackRef.element?.onAdLoaded(owner, scope, adRef.element, networkName, null)
        callbackRef.element = null
        interstitialAd.setListener(null)
        // Only the success path clears the timeout reference; the failure path above leaves it
        // set.
        timeoutRef.element.clear()
    }
}
