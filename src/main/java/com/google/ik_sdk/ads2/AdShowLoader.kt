/*
 * Loads Ad Manager interstitials into the pool inherited from InterstitialAdBase, then takes them
 * out again for a show. loadCoreAd resolves the unit and builds one AdResultHandler. It hands that
 * handler to the load through GetFirstAdContinuation and AdManagerInterstitialLoadCallback, and
 * calls handle on the same handler after the request has started. loadAd and show come later:
 * loadAd takes a pooled ad, and show launches showInterstitial on Main. createPaidEventListener
 * reports the revenue of an ad that has shown.
 */
package com.google.ik_sdk.ads2

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.ik_sdk.ads4.GetFirstAdContinuation
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.load.InterstitialAdBase
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.loader.unitToLoad
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Ad Manager interstitial loader that the interstitial manager builds (InAppStateProvider): one
 * unit a request, through AdManagerInterstitialLoader.
 */
class AdShowLoader : InterstitialAdBase(AdNetwork.AD_MANAGER) {
    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        // When unitToLoad yields null, the method returns without building a handler or sending a
        // request.
        val unitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        // The same handler object receives the load outcome through the continuation and is then
        // handled below, so both paths act on one result.
        val resultHandler = AdResultHandler(adNetworkName(), adUnitDto, adResultCallback)
        val loadCallback = AdManagerInterstitialLoadCallback(GetFirstAdContinuation(this, resultHandler, keySdk, adPriority, adUnitDto, scope))
        // The loader is built and started on the main thread, as Google Mobile Ads loads require.
        // handle only runs after this block returns.
        withContext(Dispatchers.Main) {
            AdManagerInterstitialLoader(context, unitId, AdManagerAdRequest.Builder().build(), loadCallback).load()
        }
        resultHandler.handle(this, keySdk)
    }

    /** Takes the best interstitial loaded within expireHours out of the pool for a show (null without one). */
    suspend fun loadAd(expireHours: Int): IKSdkBaseLoadedAd? = takeLoadedAd(expireHours)

    /** Shows the best loaded Ad Manager interstitial on the activity; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, scriptName: String, listener: AdEventListener) {
        // The call returns at once, and showInterstitial then runs on Main inside the caller's
        // scope.
        scope.launch(Dispatchers.Main) { showInterstitial(listener, screen, scriptName, activity) }
    }

    /** Reports a shown interstitial's paid event to the tracker, as the other Ad Manager formats do. */
    fun createPaidEventListener(ad: AdManagerInterstitialAd, placement: String) = OnPaidEventListener {
        // Micros become currency units, so 250,000 is tracked as 0.25. A missing adapter class
        // name is recorded as "unknown", and the format is "inter".
        AdTracker.trackPaidAdImpression(
            it.valueMicros / 1000000.0, adNetworkName(), it.currencyCode, ad.adUnitId ?: "unknown",
            ad.responseInfo?.mediationAdapterClassName ?: "unknown", "inter", "", placement
        )
    }
}
