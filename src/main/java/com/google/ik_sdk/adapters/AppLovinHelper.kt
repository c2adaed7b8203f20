package com.google.ik_sdk.adapters

import android.content.Context
import android.content.pm.PackageManager
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdResponse
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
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

    /** Set when MAX's start is asked (initialize); TimeoutResetJob clears it after 30 s so a start may be asked again. */
    val initStarted = java.util.concurrent.atomic.AtomicBoolean(false)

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
        if (!initStarted.compareAndSet(false, true)) return
        CoroutineScope(Dispatchers.IO).launch { TimeoutResetJob().run() }
        val configuration = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()
        AppLovinSdk.getInstance(context).initialize(configuration) { initialized = true }
    }
}
