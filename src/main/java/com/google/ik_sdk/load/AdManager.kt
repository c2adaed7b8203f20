package com.google.ik_sdk.load

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import listener.AdsCallback

/**
 * Loads and shows the interstitials of each ad label. Which networks and units serve a label comes
 * from the SDK's interstitial config (sdk_data_inter in the SDK's store): a load asks the networks of
 * the label's enabled adapters (loadAdsCoroutine); without the config no network is asked and the
 * listener hears nothing. A show fails with NOT_VALID_ADS_TO_SHOW through the caller's callback.
 */
class AdManager private constructor() {
    /** True once the splash's first interstitial has loaded; never without the inter config. */
    @Volatile
    var isFirstAd: Boolean = false

    /** True while one of its interstitials is on screen. */
    @Volatile
    var isAdShowing: Boolean = false

    fun loadAd(listener: AdLoadListener, label: String) {
        setLoading(true)
        AdsUtils.launchOn(scope, Dispatchers.IO) { loadAdsCoroutine(LabelAdLoadListener(listener), label) }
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

        /** The scope the interstitial loads run in. */
        val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        /** The interstitial config last read from the SDK's store; kept when a later read finds none. */
        var config: IKSdkInterDto? = null

        /** True while a label's load runs. */
        @Volatile
        var isLoading: Boolean = false
            private set

        private val showLock = Mutex()

        private val adMobInterstitial = lazy(HandlerFactory)

        fun setLoading(loading: Boolean) {
            isLoading = loading
        }

        /** The lock that lets one interstitial show run at a time. */
        fun lock(): Mutex = showLock

        fun adMobLoader(): AdLoader2 = adMobInterstitial.value

        /** The Ad Manager interstitial loader (ads2) is not in the build: no Ad Manager unit is asked. */
        fun adManagerLoader(): AdLoader2? = null

        /** The SDK's own (IK) interstitial loader stands nowhere in the build. */
        fun ikAdLoader(): AdLoader2? = null

        /** Reads the interstitial config from the SDK's store, trying again once a second up to twice. */
        suspend fun loadConfig(): IKSdkInterDto? {
            repeat(3) { attempt ->
                AdDataRepository.getInstance()?.getInter()?.let { config = it }
                if (config != null) return config
                if (attempt < 2) delay(1000L)
            }
            return config
        }

        fun trackLabel(functionName: String, message: () -> Any?) = log(functionName, message)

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
