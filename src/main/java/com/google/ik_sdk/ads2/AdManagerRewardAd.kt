/*
 * Loads Ad Manager rewarded ads into the pool kept by RewardBaseAd, and starts their show.
 * loadCoreAd checks the unit id and whether an ad is already current. It then puts an
 * AdResultHandler in a Ref that the ShowAdsFailMessage load callback shares, starts
 * RewardedAd.load on the main thread, and after that lets whatever handler the Ref still holds
 * settle the result. show and paidListener are used once an ad is loaded: the show coroutine
 * reports events to the listener, and the paid listener turns micros into currency units for
 * AdTracker.
 */
package com.google.ik_sdk.ads2

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.ads4.ShowAdsFailMessage
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.reward.RewardBaseAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Ad Manager rewarded loader that the reward manager picks for AdNetwork.AD_MANAGER: one unit
 * a request, through an Ad Manager request.
 */
class AdManagerRewardAd : RewardBaseAd(AdNetwork.AD_MANAGER) {
    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        // Trimming makes an id of only spaces blank: "  " becomes "" and is answered with
        // UNIT_AD_NOT_VALID before any request.
        val unitId = adUnitDto.adUnitId?.trim()
        if (unitId.isNullOrBlank()) {
            adResultCallback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            return
        }
        // A null priority or cache size counts as 0. When the check returns true, the callback
        // gets READY_CURRENT_AD and no request is made.
        if (checkCurrentAd(adUnitDto.adPriority ?: 0, adUnitDto.cacheSize ?: 0, 8)) {
            adResultCallback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            return
        }
        // The handler sits in a Ref rather than a val because ShowAdsFailMessage receives the same
        // Ref. The handle call below uses whatever element the Ref holds once load returns, and a
        // null element skips handle.
        val handlerRef = Ref.ObjectRef<Any>()
        handlerRef.element = AdResultHandler(adNetworkName(), adUnitDto, adResultCallback)
        val loadCallback = ShowAdsFailMessage(this, handlerRef, keySdk, Ref.ObjectRef<Any?>(), adPriority, adUnitDto, scope)
        // The Google Mobile Ads load must be started on the main thread. withContext returns once
        // the request is started, not when the ad arrives.
        withContext(Dispatchers.Main) {
            RewardedAd.load(context, unitId, AdManagerAdRequest.Builder().build(), loadCallback)
        }
        (handlerRef.element as AdResultHandler?)?.handle(this, keySdk)
    }

    /** Shows the best loaded Ad Manager rewarded ad on the activity; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, listener: AdEventListener) {
        // show returns at once; the show coroutine runs on Main and is given the launched
        // coroutine as its scope.
        scope.launch(Dispatchers.Main) { RewardedShowCoroutine(this@AdManagerRewardAd, listener, screen, activity).invoke(this) }
    }

    /** Reports a shown rewarded ad's paid event to the tracker. */
    fun paidListener(ad: RewardedAd?, placement: String) = OnPaidEventListener {
        // valueMicros is divided by one million, so 1,500,000 micros is tracked as 1.5 in
        // currencyCode. A null ad or adapter name is recorded as "unknown", and the format is
        // "reward".
        AdTracker.trackPaidAdImpression(
            it.valueMicros / 1000000.0, adNetworkName(), it.currencyCode, ad?.adUnitId ?: "unknown",
            ad?.responseInfo?.mediationAdapterClassName ?: "unknown", "reward", "", placement
        )
    }
}
