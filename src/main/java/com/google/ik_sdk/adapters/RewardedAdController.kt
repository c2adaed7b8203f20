/*
 * Loads AppLovin MAX rewarded ads into the pool and starts their shows. loadCoreAd waits for MAX
 * through awaitInit and resolves the unit. On the main thread it then takes the unit's
 * MaxRewardedAd and attaches a RewardedAdListener sharing the result and timeout holders. After
 * that, whatever handler is still in result settles the load. show runs showRewardedCoroutine on
 * Main. waitForDismiss returns at once unless the ad's listener is a RewardedDisplayHandler, in
 * which case it suspends until that handler releases the ad. Revenue is tagged with getAdType() as
 * its format.
 */
package com.google.ik_sdk.adapters

import com.google.ik_sdk.loader.unitToLoad
import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.reward.RewardBaseAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * AppLovin MAX's rewarded loader: asks MAX for a unit's rewarded ad and keeps it in the pool. A
 * load before MAX has started fails with NETWORK_NOT_INITIALIZED; a blank unit, or a pool that
 * already holds enough ads of the unit's priority, ends the load without a request. Its loads'
 * MAX listener (RewardedAdListener) stays on the ad and hands the show's events on.
 */
class RewardedAdController : RewardBaseAd(AdNetwork.AD_MAX) {
    /** Hears the show events of an ad whose failure hook has no show listener yet. */
    var defaultListener: AdListener2? = null

    /** The network's name the MAX rewarded listeners report under. */
    val networkName: String
        get() = adNetworkName()

    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")
        // May suspend for up to 3 s. On false the error is reported once and the load stops.
        if (!AppLovinHelper.awaitInit()) {
            adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            logMessage("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
            return
        }
        // A null from unitToLoad ends the load before MAX is touched.
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        logMessage("loadCoreAd start")
        val result = Ref.ObjectRef<AdResultHandler?>()
        result.element = AdResultHandler(logTag, adUnitDto, adResultCallback)
        // No load timeout here: RewardedAdListener clears this empty reference on its answer.
        val timeout = Ref.ObjectRef<WeakReference<*>>()
        timeout.element = WeakReference<Any?>(null)
        // The MAX object is fetched, wired and loaded on the main thread. The block ends once
        // loadAd is called, and the answer arrives through the listener.
        withContext(Dispatchers.Main) {
            val rewardedAd = MaxRewardedAd.getInstance(adUnitId, context)
            // setListener replaces any listener set earlier on this object, so only the newest
            // load's listener hears its events.
            rewardedAd.setListener(
                RewardedAdListener(
                    this@RewardedAdController, Ref.ObjectRef(), adPriority, rewardedAd, adUnitDto,
                    ShowFailCallback(this@RewardedAdController), result, scope, keySdk, timeout
                )
            )
            rewardedAd.loadAd()
        }
        // Runs after the main-thread block returns. A null element skips handling.
        result.element?.handle(this, keySdk)
    }

    /** Shows the best loaded MAX rewarded ad on the activity; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, listener: AdEventListener) {
        // Returns immediately, because the show runs in its own coroutine on the main dispatcher.
        scope.launch(Dispatchers.Main) { showRewardedCoroutine(this@RewardedAdController, listener, screen, activity) }
    }

    /** Reports a shown rewarded ad's revenue to the tracker (MAX gives it in USD). */
    fun createRevenueListener(placement: String) = MaxAdRevenueListener { maxAd ->
        AdTracker.trackPaidAdImpression(
            maxAd.revenue, adNetworkName(), "USD", maxAd.adUnitId, maxAd.networkName ?: "unknown", getAdType(), "", placement
        )
    }

    /** Waits until the shown ad is closed or fails to show (its RewardedDisplayHandler tells). */
    suspend fun waitForDismiss(ad: IKSdkBaseLoadedAd) {
        (ad.listener as? RewardedDisplayHandler)?.dismissed?.await()
    }
}
