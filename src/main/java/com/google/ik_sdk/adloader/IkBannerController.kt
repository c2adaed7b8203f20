package com.google.ik_sdk.adloader

import android.content.Context
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.j.BannerNetworkController
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.loader.unitToLoad
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The in-house network's banner (BannerController's IK controller): loads a unit's DortaLorAdView
 * into the pool; the loaded view is shown as BannerNetworkController shows a pool's banner.
 */
class IkBannerController : BannerNetworkController(AdNetwork.AD_IK) {

    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        log("loadCoreAd pre start")
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        val result = AdResultHandler(logTag, adUnitDto, adResultCallback)
        withContext(Dispatchers.Main) {
            val adView = DortaLorAdView(context)
            adView.adUnitId = adUnitId
            adView.adListener = object : DortaLorAdListener {
                override fun onAdLoaded() =
                    result.onAdLoaded(this@IkBannerController, scope, createLoadedAd(adPriority, adView, adUnitDto), keySdk, null)

                override fun onAdFailedToLoad(adError: DortaLorAdError) =
                    result.onAdLoadFail(this@IkBannerController, IKAdError(adError.code, adError.message), keySdk)

                override fun onAdOpened() {}

                override fun onAdClicked() {}

                override fun onAdClosed() {}

                override fun onAdImpression(adImpression: String) {}
            }
            adView.loadAd()
        }
        result.handle(this, keySdk)
    }

    /** Tracks a unit's load (the time it took and its priority), as the AdMob banner's loader does. */
    fun trackAdLoad(startTime: Long, priority: Int, adUnitId: String, scriptName: String, adUUID: String) =
        AdTracker.trackAdLoad(startTime, priority, getAdType(), adUnitId, adNetworkName(), "loaded", adUUID, "script_name" to scriptName)
}
