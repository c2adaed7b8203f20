/*
 * Loads, shows and reports revenue for AdMob rewarded ads. loadCoreAd checks the unit id and
 * whether an ad is already ready. Otherwise it calls RewardedAd.load on the main thread with a
 * ShowAdsFailMessage callback. That callback shares an AdResultHandler and an empty slot with
 * loadCoreAd through Ref holders. show runs ShowRewardedAd on the main dispatcher, and paid events
 * go through reportPaidEvent to both AdTracker and Adjust.
 */
package com.google.ik_sdk.ads4

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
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

class AdMobRewardAd : RewardBaseAd(adNetwork = AdNetwork.AD_MOB) {

    companion object {

        /**
         * Reports a paid event of a rewarded ad to the tracker and to Adjust.
         */
        @JvmStatic
        fun reportPaidEvent(
            instance: AdMobRewardAd,
            rewardedAd: RewardedAd?,
            placement: String,
            adValue: AdValue
        ) {
            val adjustRevenue = AdjustAdRevenue("admob_sdk")

            // valueMicros is in millionths of the currency unit, so 2,500,000 micros becomes a
            // revenue of 2.5.
            adjustRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            // When rewardedAd or its response info is null, the unit id and adapter class are
            // reported as "unknown" instead.
            AdTracker.trackPaidAdImpression(
                adValue.valueMicros / 1000000.0,
                instance.adNetworkName(),
                adValue.currencyCode,
                rewardedAd?.adUnitId ?: "unknown",
                rewardedAd?.responseInfo
                    ?.mediationAdapterClassName ?: "unknown",
                "reward",
                "",
                placement
            )
            
            // Adjust always gets the fixed placement "reward", while AdTracker above gets the
            // caller's placement.
            adjustRevenue.setAdRevenuePlacement("reward")
            adjustRevenue.setAdRevenueUnit(rewardedAd?.adUnitId ?: "unknown")

            Adjust.trackAdRevenue(adjustRevenue)
        }
    }

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        context: Context,
        adUnit: IKAdUnitDto,
        func: String,
        childFunc: String,
        listSize: Int,
        imaAd: IKSdkViewSize,
        isActiveAd: Boolean,
        callback: AdLoadCallback,
    ) {
        logMessage("loadCoreAd pre start")
        // Trimming makes a whitespace-only id count as blank, so it is rejected the same way as a
        // null id.
        val unitId = adUnit.adUnitId?.trim()
        if (unitId.isNullOrBlank()) {
            callback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logMessage("loadCoreAd unit empty")
            return
        }
        // A missing priority or cache size becomes 0 before both are passed to checkCurrentAd.
        val i = adUnit.adPriority?.toInt() ?: 0
        val i2 = adUnit.cacheSize?.toInt() ?: 0
        // When checkCurrentAd reports true, the load ends with READY_CURRENT_AD and no request is
        // sent.
        if (checkCurrentAd(i, i2, 8)) {
            callback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logMessage("loadCoreAd an ad ready")
            return
        }
        logMessage("loadCoreAd start")
        // The Ref holders let ShowAdsFailMessage read and set the same values this method reads
        // after the load call.
        val objectRef = Ref.ObjectRef<Any>()
        objectRef.element =
            AdResultHandler(adNetworkType = adNetworkName(), unit = adUnit, adLoadCallback = callback)
        val objectRef2 = Ref.ObjectRef<Any?>()
        objectRef2.element = null
        val showAdsFailMessage =
            ShowAdsFailMessage(this, objectRef, func, objectRef2, listSize, adUnit, scope)
        val build = AdRequest.Builder().build()
        withContext(Dispatchers.Main) {
            RewardedAd.load(context, unitId, build, showAdsFailMessage)
        }
        // The handler is read back from the shared holder. The nullable cast skips handle when the
        // holder is null.
        var ads = objectRef.element as AdResultHandler?
        ads?.handle(this, func)
    }

    fun createPaidEventListener(
        rewardedAd: RewardedAd,
        adPlacement: String
    ): OnPaidEventListener {
        // Each listener is bound to one ad and placement, so every paid event of that ad is
        // reported with them.
        return OnPaidEventListener { reportPaidEvent(this, rewardedAd, adPlacement, it) }
    }

    /** Shows the best loaded AdMob rewarded ad on the activity; its events reach listener. */
    override fun show(scope: CoroutineScope, activity: Activity, screen: String, listener: AdEventListener) {
        scope.launch(Dispatchers.Main) { ShowRewardedAd(this@AdMobRewardAd, listener, screen, activity).showAd() }
    }
}
