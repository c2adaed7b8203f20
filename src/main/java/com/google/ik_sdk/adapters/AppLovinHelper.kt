package com.google.ik_sdk.adapters

import android.content.Context
import android.content.pm.PackageManager
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdResponse
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.util.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts AppLovin MAX, the mediation the SDK loads through when MAX is in the build. Its SDK key
 * is the app's manifest meta-data "applovin.sdk.key"; without one MAX is not started. The partner
 * networks of the SDK's mediation config (APS, Bigo) start beside it with their own keys.
 */
object AppLovinHelper {
    /** Set once MAX has reported its start finished; the MAX loaders wait on it. */
    @Volatile
    var initialized: Boolean = false

    /** The partner networks from the SDK's mediation config ("aws_mediation_config"). */
    @Volatile
    var listeners: List<IKMAXConfig>? = null

    /** The latest APS bid for a MAX banner and for a MAX interstitial, or why it failed. */
    @Volatile
    var bidResponse: DTBAdResponse? = null
    @Volatile
    var bidError: AdError? = null
    @Volatile
    var fallbackBidResponse: DTBAdResponse? = null
    @Volatile
    var fallbackBidError: AdError? = null

    fun isAmazonAdsAvailable(): Boolean = runCatching { Class.forName("com.amazon.device.ads.AdRegistration") }.isSuccess

    /** APS bids are asked for only once APS has been registered with its app key. */
    fun isApsEnabled(): Boolean {
        val enabled = isAmazonAdsAvailable() && AdRegistration.isInitialized()
        AdLogger.log("AppLovinHelper", if (enabled) AdRegistrationInitMessage else AdRegistrationNotInitMessage)
        return enabled
    }

    fun isAppLovinAvailable(): Boolean = runCatching { Class.forName("com.applovin.sdk.AppLovinSdk") }.isSuccess

    /**
     * Gives MAX's start the wait the MAX loaders give it (2 s, then 1 s more); true once MAX has
     * started. The served SDK cannot take a load before its start, so a load stops on false.
     */
    suspend fun awaitInit(): Boolean {
        if (!initialized) delay(2000)
        if (!initialized) delay(1000)
        return initialized
    }

    fun initialize(context: Context) {
        if (!isAppLovinAvailable()) return
        val appContext = context.applicationContext
        CoroutineScope(Dispatchers.IO).launch { GetNativeFullScreenContinuation(appContext) }
        val sdkKey = runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("applovin.sdk.key")
        }.getOrNull()
        if (sdkKey.isNullOrBlank()) return
        val configuration = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()
        AppLovinSdk.getInstance(context).initialize(configuration) { initialized = true }
    }
}

/**
 * The trimmed unit id that a MAX loader asks MAX for, or null once adResultCallback has heard why
 * there is none: a blank unit, or a pool that already holds enough ads of the unit's priority.
 */
suspend fun AdLoader2.maxUnitToLoad(adUnitDto: IKAdUnitDto, adResultCallback: AdLoadCallback): String? {
    val adUnitId = adUnitDto.adUnitId?.trim()
    if (adUnitId.isNullOrBlank()) {
        adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
        logMessage("loadCoreAd unit empty")
        return null
    }
    if (checkCurrentAd(adUnitDto.adPriority ?: 0, adUnitDto.cacheSize ?: 0, 8)) {
        adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
        logMessage("loadCoreAd an ad ready")
        return null
    }
    return adUnitId
}
