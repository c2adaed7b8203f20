/*
 * Checks the unit, refuses to load with READY_CURRENT_AD when checkCurrentAd is true, and
 * otherwise starts an InterstitialLoader on the main thread whose answer goes through
 * GetFirstAdContinuation to an AdResultHandler. Shows run in InterstitialShowCoroutine, and
 * createPaidListener turns AdMob paid events into revenue tracking.
 */
package com.google.ik_sdk.ads4

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.load.InterstitialAdBase
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The AdMob interstitial loader that the interstitial manager builds (HandlerFactory): one unit a
 * request, through InterstitialLoader.
 */
class InterstitialAdManager : InterstitialAdBase(AdNetwork.AD_MOB) {
    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        // Trimming comes first, so an id made only of spaces fails the same way as a missing one,
        // with UNIT_AD_NOT_VALID.
        val unitId = adUnitDto.adUnitId?.trim()
        if (unitId.isNullOrBlank()) {
            adResultCallback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            return
        }
        // A missing priority or cache size counts as 0; the third argument, 8, is passed as it
        // stands.
        if (checkCurrentAd(adUnitDto.adPriority ?: 0, adUnitDto.cacheSize ?: 0, 8)) {
            adResultCallback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            return
        }
        // The handler gets the network name as its tag and the same callback, so both the early
        // errors above and the load results reach adResultCallback.
        val resultHandler = AdResultHandler(adNetworkName(), adUnitDto, adResultCallback)
        val loadCallback = GetFirstAdContinuation(this, resultHandler, keySdk, adPriority, adUnitDto, scope)
        withContext(Dispatchers.Main) {
            InterstitialLoader(context, unitId, AdRequest.Builder().build(), loadCallback).load()
        }
        // handle runs after the request is started, back on the caller's dispatcher.
        resultHandler.handle(this, keySdk)
    }

    /** Shows the best loaded AdMob interstitial on the activity; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, scriptName: String, listener: AdEventListener) {
        scope.launch(Dispatchers.Main) { InterstitialShowCoroutine(this@InterstitialAdManager, listener, screen, scriptName, activity).show() }
    }

    /** Reports a shown interstitial's paid event to the tracker, as the other AdMob formats do. */
    fun createPaidListener(ad: InterstitialAd, placement: String) = OnPaidEventListener {
        // valueMicros is in millionths of the currency, so 1250000 becomes 1.25; a missing unit id
        // or adapter name is logged as unknown.
        AdTracker.trackPaidAdImpression(
            it.valueMicros / 1000000.0, adNetworkName(), it.currencyCode, ad.adUnitId ?: "unknown",
            ad.responseInfo?.mediationAdapterClassName ?: "unknown", "inter", "", placement
        )
    }
}
