/*
 * Loads and shows in-house interstitials. A load checks the unit, then builds an AdResultHandler
 * and an AdLoadListener around it. It starts InterstitialLoader on the main thread and then calls
 * handle on the result handler. Shows run on the main thread through InterstitialShower, and
 * loadAd serves it from the pool.
 */
package com.google.ik_sdk.adloader

import android.app.Activity
import android.content.Context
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
 * The in-house (IK) network's interstitial loader that the interstitial manager builds
 * (StatsProviderFactory): one unit a request, through the DortaLor network's InterstitialLoader.
 */
class InterstitialController : InterstitialAdBase(AdNetwork.AD_IK) {
    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        // A null from unitToLoad ends the load before any handler or listener is made.
        val unitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        val resultHandler = AdResultHandler(adNetworkName(), adUnitDto, adResultCallback)
        // keySdk is passed as the placement, so the listener reports results under the same key
        // that handle receives below.
        val loadListener = AdLoadListener(this, resultHandler, keySdk, adPriority, adUnitDto, scope)
        // Only the start of the load runs on the main thread; its answer arrives later through
        // loadListener.
        withContext(Dispatchers.Main) {
            InterstitialLoader(context, unitId, loadListener).load()
        }
        // Called once load() has returned, on the caller's dispatcher again; the load's answer
        // reaches the same resultHandler separately.
        resultHandler.handle(this, keySdk)
    }

    /** Takes the best interstitial loaded within expireHours out of the pool for a show (null without one). */
    suspend fun loadAd(expireHours: Int): IKSdkBaseLoadedAd? = takeLoadedAd(expireHours)

    /** Shows the best loaded in-house interstitial on the activity; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, scriptName: String, listener: AdEventListener) {
        // this@InterstitialController is needed because inside launch, this is the coroutine
        // scope.
        scope.launch(Dispatchers.Main) { InterstitialShower(this@InterstitialController, listener, screen, scriptName, activity).show() }
    }
}
