/*
 * Drives one native ad request for a placement and reports the outcome to an AdLoadListener. run
 * first checks invertedFlagSuspend and the router's adapter list, failing with USER_PREMIUM or
 * NO_DATA_TO_LOAD_AD. It then prefers an ad that is already loaded, chosen as the minimum under a
 * two-key comparator. Only when none is cached does it launch a preload on the router scope and
 * suspend until a CompletableDeferred completes. loadAd in the companion passes the chosen ad to
 * the adapter that matches its network, then reports an AdObject to the listener.
 */
package com.google.ik_sdk.nativead

import ads.widget.tasks.AdObject
import listener.AdLoadListener
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import com.google.ik_sdk.util.invertedFlagSuspend

internal class NativeLoadAdRunner(
    private val adListener: AdLoadListener,
    private val placement: String,
) {
    suspend fun run() {
        // When invertedFlagSuspend returns false, the request ends with a single USER_PREMIUM
        // failure and nothing is loaded.
        if (!invertedFlagSuspend()) {
            AdLogger.log("IKNativeController_", LoadDisplayNoNetworkMessage)
            adListener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        // dto is read only after this call, so a null or empty adapter list at that point ends the
        // request with NO_DATA_TO_LOAD_AD.
        AdNetworkRouter.ensureAdsLoaded()
        val adapters = AdNetworkRouter.dto?.adapters
        if (adapters.isNullOrEmpty()) {
            AdLogger.log("IKNativeController_", LoadDisplayNoDataMessage)
            adListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        // Orders ads by LoadedAdShowPriorityMapper's key first and LoadedAdPriorityMapper's
        // second, and the smallest wins. For example, first keys 2 and 1 select the second ad. An
        // empty list gives null.
        val cachedAd = AdNetworkRouter.fetchLoadedAds().minWithOrNull(compareBy(LoadedAdShowPriorityMapper, LoadedAdPriorityMapper))
        // This is used only on the preload path, because the cached path returns before anything
        // completes it.
        val loadResult = CompletableDeferred<Boolean>()
        if (cachedAd != null) {
            // A cached ad is reported at once and no new request is made.
            loadAd(adListener, cachedAd)
            return
        }
        // request a new ad and wait until its listener reports the outcome
        AdsUtils.launchOn(AdNetworkRouter.scope, Dispatchers.IO, PreloadNativeAdCoroutine(DeferredLoadListener(loadResult, adListener), placement))
        // On false, run returns without calling adListener itself, because DeferredLoadListener
        // was given adListener as well.
        if (!loadResult.await()) return
        // Re-reads the cache after the load. Ties are broken here by LoadedAdPriorityOrder, and an
        // empty cache yields NO_AD_FROM_SERVER.
        AdNetworkRouter.fetchLoadedAds().minWithOrNull(compareBy(LoadedAdShowPriorityMapper, LoadedAdPriorityOrder))?.let {
            loadAd(adListener, it)
        } ?: adListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
    }

    companion object {
        /**
         * Routes by the adNetwork string. A null AdMob or Max adapter is skipped, the Manager
         * adapter is always called, and an unmatched network loads nothing. In every case the
         * listener still receives onAdLoaded, with an AdObject that carries the network and both
         * priorities.
         */
        suspend fun loadAd(adListener: AdLoadListener, adData: IKSdkBaseLoadedAd) {
            when (adData.adNetwork) {
                AdNetwork.AD_MOB.value -> AdNetworkRouter.getAdMobAdapter()?.load(adData)
                AdNetwork.AD_MANAGER.value -> AdNetworkRouter.getManagerAdapter().load(adData)
                AdNetwork.AD_MAX.value -> AdNetworkRouter.getMaxAdapter()?.load(adData)
            }
            val adObject = AdObject(
                adData = adData,
                priority = SDKAdPriorityDto(adData.adNetwork, adData.adPriority, adData.showPriority),
                adUnit = "native",
            )
            adListener.onAdLoaded(adObject)
        }
    }
}
