/*
 * Holds the process-wide AppLovin MAX state: whether a start was asked for and whether it
 * finished, the partner-network config, and the latest APS bids. initialize reads the SDK key from
 * manifest meta-data and claims initStarted with a compare-and-set, so only one start runs at a
 * time. MAX's completion callback then flips initialized, which the loaders poll through
 * awaitInit. The two fetch methods pick the "aps" slot from listeners and return null early when
 * APS is off. Otherwise they suspend in fetchBid until an APS callback resumes them.
 */
package com.google.ik_sdk.adapters

import android.content.Context
import android.content.pm.PackageManager
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.sdk.AppLovinSdkUtils
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import com.google.ik_sdk.util.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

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

    /**
     * Probes the classpath by name, so a build without the Amazon library answers false instead of
     * failing with a missing class.
     */
    fun isAmazonAdsAvailable(): Boolean = runCatching { Class.forName("com.amazon.device.ads.AdRegistration") }.isSuccess

    /** APS bids are asked for only once APS has been registered with its app key. */
    fun isApsEnabled(): Boolean {
        // The && short-circuit keeps AdRegistration from being touched at all when its class is
        // absent.
        val enabled = isAmazonAdsAvailable() && AdRegistration.isInitialized()
        AdLogger.log("AppLovinHelper", if (enabled) AdRegistrationInitMessage else AdRegistrationNotInitMessage)
        return enabled
    }

    /**
     * Same classpath probe for the MAX SDK; initialize returns at once when it fails.
     */
    fun isAppLovinAvailable(): Boolean = runCatching { Class.forName("com.applovin.sdk.AppLovinSdk") }.isSuccess

    /**
     * Gives MAX's start the wait the MAX loaders give it (2 s, then 1 s more); true once MAX has
     * started. The served SDK cannot take a load before its start, so a load stops on false.
     */
    suspend fun awaitInit(): Boolean {
        // Waits at most 3 s in total, and a ready SDK returns with no delay. Example: if MAX
        // finishes at 1 s, the first delay ends at 2 s and the second is skipped. If it finishes
        // at 2.5 s, both delays run and true comes back at 3 s.
        if (!initialized) delay(2000)
        if (!initialized) delay(1000)
        // @Volatile lets this read see the write made by MAX's completion callback on another
        // thread.
        return initialized
    }

    fun initialize(context: Context) {
        if (!isAppLovinAvailable()) return
        val appContext = context.applicationContext
        // Launched before the key and flag checks, so it runs whenever the MAX class is present,
        // even with no key or with a start already underway. It gets the application context, not
        // the caller's context.
        CoroutineScope(Dispatchers.IO).launch { GetNativeFullScreenContinuation(appContext) }
        // A failed package lookup and a missing meta-data bundle both end as null, which the next
        // check treats like a blank key.
        val sdkKey = runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("applovin.sdk.key")
        }.getOrNull()
        if (sdkKey.isNullOrBlank()) return
        // Only the caller that flips the flag from false to true goes on to start MAX. Later
        // callers return here until the flag is cleared again.
        if (!initStarted.compareAndSet(false, true)) return
        CoroutineScope(Dispatchers.IO).launch { TimeoutResetJob().run() }
        val configuration = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()
        // Inside this object, this lambda is the only place initialized turns true, and nothing
        // here sets it back to false.
        AppLovinSdk.getInstance(context).initialize(configuration) { initialized = true }
    }

    /**
     * Asks APS for a MAX banner bid of the size (the "aps" banner slot) and waits for its answer,
     * kept as PrimaryApsCallback keeps it; null when APS is off, no slot or size is given, or the
     * bid fails. CallContinuation is its resume step.
     */
    suspend fun fetchBidResponse(size: AppLovinSdkUtils.Size?): DTBAdResponse? {
        // Takes the banner id of the first config named "aps". A null listeners list, no such
        // config, or a blank id all give null here.
        val apsId = listeners?.firstOrNull { it.name == "aps" }?.banner
        // Size and slot are checked first, so isApsEnabled, which logs, runs only when a request
        // could actually be made. Example: a 320x50 size with slot S becomes DTBAdSize(320, 50,
        // S).
        if (size == null || apsId.isNullOrBlank() || !isApsEnabled()) return null
        return fetchBid(DTBAdSize(size.width, size.height, apsId), PrimaryApsCallback())
    }

    /**
     * Asks APS for a MAX interstitial bid (the "aps" inter slot) and waits for its answer, kept as
     * SecondaryApsCallback keeps it; null when APS is off, no slot is given, or the bid fails.
     * SuspendContinuation is its resume step.
     */
    suspend fun fetchFallbackBidResponse(): DTBAdResponse? {
        // Same lookup as the banner, but reads the inter slot. No size is needed because the
        // interstitial size type takes only the slot id.
        val apsId = listeners?.firstOrNull { it.name == "aps" }?.inter
        if (apsId.isNullOrBlank() || !isApsEnabled()) return null
        return fetchBid(DTBAdSize.DTBInterstitialAdSize(apsId), SecondaryApsCallback())
    }

    /** Sends one APS bid request; keeper stores its outcome, and the bid (or null) is the answer. */
    private suspend fun fetchBid(size: DTBAdSize, keeper: DTBAdCallback): DTBAdResponse? =
        suspendCancellableCoroutine { continuation ->
            val request = DTBAdRequest()
            request.setSizes(size)
            // Each APS answer is passed to keeper first, so the stored bid or error is updated
            // even when the waiting coroutine has already been cancelled.
            request.loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    keeper.onFailure(adError)
                    // isActive keeps a cancelled continuation from being resumed. A failed bid
                    // resumes with null, so callers see it the same way as no bid.
                    if (continuation.isActive) continuation.resume(null)
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    keeper.onSuccess(dtbAdResponse)
                    if (continuation.isActive) continuation.resume(dtbAdResponse)
                }
            })
        }

    /**
     * The block showAdCoroutine runs on the IO dispatcher: MAX interstitial's APS bid request
     * (ApsInterstitialLoader) in the block's scope. completion is the caller's frame; none is kept.
     */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun GetFirstAdContinuation(completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
        { ApsInterstitialLoader.load(this) }
}
