/*
 * Loads AppLovin MAX interstitials for the SDK's pool and starts their shows. loadCoreAd waits for
 * MAX through awaitInit and resolves the unit with unitToLoad. It then builds and loads a
 * MaxInterstitialAd on the main thread with an InterstitialAdListener that shares the result and
 * timeout holders. After that, whatever handler is still in result settles the outcome. show hands
 * off to showInterstitialCoroutine on the main dispatcher, and createRevenueListener reports paid
 * impressions per placement.
 */
package com.google.ik_sdk.adapters

import com.google.ik_sdk.loader.unitToLoad
import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.load.InterstitialAdBase
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * AppLovin MAX's interstitial loader (MaxAdProviderFactory): asks MAX for a unit's interstitial and
 * keeps it in the pool. A load before MAX has started fails with NETWORK_NOT_INITIALIZED; a blank
 * unit, or a pool that already holds enough ads of the unit's priority, ends the load without a
 * request.
 */
class InterstitialAdController : InterstitialAdBase(AdNetwork.AD_MAX) {
    /** Hears the show events of an ad whose loaded wrapper has no listener of its own. */
    var defaultListener: AdListener2? = null

    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")
        // awaitInit may suspend for up to 3 s. On false, the callback gets the error once and
        // nothing further runs.
        if (!AppLovinHelper.awaitInit()) {
            adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            logMessage("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
            return
        }
        // A null from unitToLoad ends the load here, before any MAX object is created.
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        logMessage("loadCoreAd start")
        val result = Ref.ObjectRef<AdResultHandler?>()
        result.element = AdResultHandler(logTag, adUnitDto, adResultCallback)
        // The listener clears this reference once the ad loads; no load timeout holds it here.
        val timeout = Ref.ObjectRef<WeakReference<*>>()
        timeout.element = WeakReference<Any?>(null)
        // MAX ad objects are created and loaded on the main thread. The block ends once loadAd is
        // called, and the load's answer arrives later through the listener.
        withContext(Dispatchers.Main) {
            val interstitialAd = MaxInterstitialAd(adUnitId, context)
            interstitialAd.setListener(
                InterstitialAdListener(
                    this@InterstitialAdController, Ref.ObjectRef<IKSdkBaseLoadedAd?>(), adPriority, interstitialAd,
                    adUnitDto, result, scope, keySdk, timeout
                )
            )
            interstitialAd.loadAd()
        }
        // Runs after the main-thread block returns. A null element skips handling entirely.
        result.element?.handle(this, keySdk)
    }

    /** Shows the best loaded MAX interstitial on the activity; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, scriptName: String, listener: AdEventListener) {
        // Returns immediately, because the show runs as a separate coroutine in scope on the main
        // dispatcher.
        scope.launch(Dispatchers.Main) { showInterstitialCoroutine(this@InterstitialAdController, listener, screen, scriptName, activity, this) }
    }

    /** Reports a shown interstitial's revenue to the tracker (MAX gives it in USD). */
    fun createRevenueListener(placement: String) = MaxAdRevenueListener { maxAd ->
        AdTracker.trackPaidAdImpression(
            maxAd.revenue, adNetworkName(), "USD", maxAd.adUnitId, maxAd.networkName ?: "unknown", "inter", "", placement
        )
    }

    companion object {
        /** The base setup (the adapter's units loaded with the application's context) that ShowAdDelayContinuation runs once MAX is ready. */
        fun callSuperInitAdapter(controller: InterstitialAdController, scope: CoroutineScope, adapterDto: IKAdapterDto?, listener: AdLoadListener?) {
            // When either the adapter config or the listener is null, the call does nothing and
            // reports nothing.
            if (adapterDto != null && listener != null) controller.load(scope, adapterDto, listener)
        }
    }
}
