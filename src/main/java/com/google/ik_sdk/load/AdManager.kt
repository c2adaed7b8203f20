package com.google.ik_sdk.load

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.util.AdLogger
import listener.AdsCallback

/**
 * Loads and shows the interstitials of each ad label. Which networks and units serve a label comes
 * from the SDK's ad config (sdk_data_inter), which arrives encrypted through SDKDataHolder; without
 * it no network is asked, so a load fails with NO_DATA_TO_LOAD_AD and a show with
 * NOT_VALID_ADS_TO_SHOW, through the caller's own callbacks.
 */
class AdManager private constructor() {
    /** True once the splash's first interstitial has loaded; never without the inter config. */
    @Volatile
    var isFirstAd: Boolean = false

    /** True while one of its interstitials is on screen. */
    @Volatile
    var isAdShowing: Boolean = false

    fun loadAd(listener: AdLoadListener, label: String) {
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }

    fun showAd(activity: Activity, screen: String, callback: AdsCallback) {
        if (activity.isFinishing || activity.isDestroyed) {
            callback.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_ALIVE))
            return
        }
        callback.onAdsShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }

    companion object {
        val instance: AdManager by lazy { AdManager() }

        /**
         * The show the SDK's interstitial jobs call: the manager's show for adPlacement, its outcome
         * through callbackAdShow. Without the inter config no interstitial was loaded, so it fails
         * with NOT_VALID_ADS_TO_SHOW (CONTEXT_NOT_ALIVE for a closing activity).
         */
        fun showAd(
            activity: Activity, adPlacement: String, isShowJetpack: Boolean, isFromWaterFall: Boolean,
            callbackAdShow: AdShowCallback
        ) {
            val code = if (activity.isFinishing || activity.isDestroyed) IKSdkErrorCode.CONTEXT_NOT_ALIVE
            else IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            callbackAdShow.onAdShowFail(IKAdError(code))
        }

        /**
         * Preloads the interstitials of every label at start; without the ad config there is no
         * label to load, so no network is asked.
         */
        fun log(functionName: String, message: () -> Any?) {
            AdLogger.log("IKInterController") { "$functionName: ${message()}" }
        }

        fun loadAds() {
            AdLogger.log("IKInterController") { "loadAds: no interstitial config, nothing to load" }
        }
    }
}
