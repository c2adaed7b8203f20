/*
 * Loads and shows in-house open ads, built the same way as the interstitial loader. The unit is
 * checked with a four-hour keep time, an AdResultHandler and an AdLoadListener are built,
 * OpenAdLoader starts on the main thread, and then handle is called. Shows run on the main thread
 * through OpenAdShower.
 */
package com.google.ik_sdk.adloader

import android.app.Activity
import android.content.Context
import com.google.ik_sdk.ad2.OpenAdAdapter
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.loader.unitToLoad
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The in-house (IK) network's open-ad loader that the open-ad manager builds (CreateTrackerProvider):
 * one unit a request, through the DortaLor network's OpenAdLoader.
 */
class NativeAdController : OpenAdAdapter(AdNetwork.AD_IK) {
    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        // Open ads are kept four hours, as the other networks' open-ad loaders keep theirs.
        val unitId = unitToLoad(adUnitDto, adResultCallback, 4) ?: return
        // The handler is made before the listener because the listener reports into it.
        val resultHandler = AdResultHandler(adNetworkName(), adUnitDto, adResultCallback)
        val loadCallback = AdLoadListener(this, resultHandler, keySdk, adPriority, adUnitDto, scope)
        // Only starting the load needs the main thread; the answer comes back later through
        // loadCallback.
        withContext(Dispatchers.Main) {
            OpenAdLoader(context, unitId, loadCallback).load()
        }
        // Reached right after load() returns, not after the ad arrives.
        resultHandler.handle(this, keySdk)
    }

    /** Shows the ready in-house open ad on the activity; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, listener: AdEventListener) {
        // OpenAdShower receives no script name, unlike the interstitial show.
        scope.launch(Dispatchers.Main) { OpenAdShower(this@NativeAdController, listener, screen, activity).show() }
    }
}
