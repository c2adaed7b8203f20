package com.google.ik_sdk.adapters

import com.google.ik_sdk.loader.unitToLoad
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.reward.RewardBaseAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AppLovin MAX's rewarded loader: asks MAX for a unit's rewarded ad and keeps it in the pool. A
 * load before MAX has started fails with NETWORK_NOT_INITIALIZED; a blank unit, or a pool that
 * already holds enough ads of the unit's priority, ends the load without a request.
 */
class RewardedAdController : RewardBaseAd(AdNetwork.AD_MAX) {

    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")
        if (!AppLovinHelper.awaitInit()) {
            adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            logMessage("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
            return
        }
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        logMessage("loadCoreAd start")
        val result = AdResultHandler(logTag, adUnitDto, adResultCallback)
        withContext(Dispatchers.Main) {
            val rewardedAd = MaxRewardedAd.getInstance(adUnitId, context)
            rewardedAd.setListener(object : MaxRewardedAdListener {
                override fun onAdLoaded(maxAd: MaxAd) {
                    result.onAdLoaded(this@RewardedAdController, scope, createLoadedAd(adPriority, rewardedAd, adUnitDto), keySdk, null)
                }

                override fun onAdLoadFailed(adUnit: String, error: MaxError) {
                    result.onAdLoadFail(this@RewardedAdController, IKAdError(error.code, error.message ?: ""), keySdk)
                }

                override fun onAdDisplayed(maxAd: MaxAd) = Unit

                override fun onAdHidden(maxAd: MaxAd) = Unit

                override fun onAdClicked(maxAd: MaxAd) = Unit

                override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) = Unit

                override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) = Unit
            })
            rewardedAd.loadAd()
        }
        result.handle(this, keySdk)
    }
}
