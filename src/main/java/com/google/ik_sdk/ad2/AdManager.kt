/*
 * Coordinates open ads across four network loaders for the whole process. loadAd reads the config
 * on the IO dispatcher, picks the enabled adapters for a label and hands them to loadFirstAds, and
 * showAd runs ShowAdsCoroutine, also on IO. The volatile flags are shared between that IO work and
 * the main thread. showLock lets one show run at a time, and each loader is built lazily on first
 * use and then reused.
 */
package com.google.ik_sdk.ad2

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.google.ik_sdk.adapters.BannerAdHolder
import com.google.ik_sdk.ads2.AppOpenAdController
import com.google.ik_sdk.ads4.AdMobAdapter
import com.google.ik_sdk.load.anyAdReady
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import kotlinx.coroutines.delay
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.util.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdsInitState
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlin.jvm.internal.Ref

/**
 * The app-open ad manager: the first ads loaded at start and the open ad shown at the splash and
 * on resume. Which networks and units serve a screen comes from the SDK's ad config
 * (sdk_data_open), which arrives encrypted through SDKDataHolder; without it no open ad is loaded,
 * so a show finds no ready ad and fails with NO_AD_FROM_SERVER through the caller's own callback.
 */
object AdManager {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later loads and shows
     * still launch; Main is only the default, since both launches here ask for IO.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** True from the start of a first-ads load until its outcome is reported. */
    @Volatile
    var isLoading: Boolean = false
        /**
         * Writes from outside this object go through setLoading.
         */
        private set

    /** True once the splash's first open ad has loaded; never without the open config. */
    @Volatile
    var isFirstAd: Boolean = false

    /** True while an open ad is on screen. */
    @Volatile
    var isAdShowing: Boolean = false

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun setShowing(isShowing: Boolean) {
        isAdShowing = isShowing
    }

    /**
     * Mutex is not reentrant: a coroutine that already holds it and locks again suspends forever,
     * so a show path must lock it only once.
     */
    private val showLock = Mutex()

    /** The lock that lets one open-ad show run at a time. */
    fun getSourceConfig(): Mutex = showLock

    /**
     * message is called inside AdLogger's lambda, so the text is built only when AdLogger runs
     * that lambda; every line carries the tag IKOpenAdManager.
     */
    fun logDebug(functionName: String, message: () -> Any?) {
        AdLogger.logDebug("IKOpenAdManager") { "$functionName: ${message()}" }
    }

    /**
     * This alias and the ones below it all log through logDebug with the same tag.
     */
    fun showLog(functionName: String, message: () -> Any?) = logDebug(functionName, message)

    fun showLogD(functionName: String, message: () -> Any?) = logDebug(functionName, message)

    fun logEvent(functionName: String, message: () -> Any?) = logDebug(functionName, message)

    fun loadLog(functionName: String, message: () -> Any?) = logDebug(functionName, message)

    /** The open-ad config last read from the SDK's store; kept when a later read finds none. */
    var config: IKSdkOpenDto? = null

    /** Reads the open-ad config from the SDK's store, trying again once a second up to twice. */
    suspend fun loadConfig(): IKSdkOpenDto? {
        // Suppose the store is empty at first and filled after 1.5 s: attempt 0 misses and waits 1
        // s, attempt 1 misses and waits again, and attempt 2 finds the config. If it is never
        // filled, the loop makes three reads and two waits of a second each, then returns the
        // earlier config or null.
        repeat(3) { attempt ->
            AdDataRepository.getInstance()?.getOpen()?.let { config = it }
            // A config kept from an earlier call ends the loop at once, even when this read found
            // none.
            if (config != null) return config
            if (attempt < 2) delay(1000L)
        }
        return config
    }

    /** AdMob's open-ad loader, built once (CreateAdNetworkLambda). */
    private val admobOpenLoader = lazy(CreateAdNetworkLambda)

    /**
     * lazy's default mode is synchronized, so concurrent first calls build one loader; the cast
     * throws ClassCastException if the factory returns another type.
     */
    fun admobLoader(): AdMobAdapter = admobOpenLoader.value as AdMobAdapter

    /** Ad Manager's open-ad loader, built once (AdTrackerFactory). */
    private val adManagerOpenLoader = lazy(AdTrackerFactory)

    fun adManagerLoader(): AppOpenAdController = adManagerOpenLoader.value as AppOpenAdController

    /** The SDK's own (IK) open-ad loader, built once (CreateTrackerProvider). */
    val ikLoader: Lazy<AdLoader2?> = lazy { CreateTrackerProvider() as AdLoader2? }

    /** MAX's open-ad loader, built once when AppLovin is in the app (null without it). */
    val maxLoader: Lazy<BannerAdHolder?> = lazy { OptionalViewFactory() as BannerAdHolder? }

    /** Adds the ready open ads of adNetwork's loader to priorities, one entry an ad. */
    suspend fun loadAds(priorities: ArrayList<SDKAdPriorityDto>, adNetwork: AdNetwork, expireHours: Int) {
        // The AdMob and Ad Manager loaders are never null here, while the other two lazies may
        // hold null; a null loader or an unlisted network returns with priorities unchanged.
        val loader: AdLoader2 = when (adNetwork) {
            AdNetwork.AD_MOB -> admobLoader()
            AdNetwork.AD_MANAGER -> adManagerLoader()
            AdNetwork.AD_MAX -> maxLoader.value
            AdNetwork.AD_IK -> ikLoader.value
            else -> null
        } ?: return
        for (ad in AdLoader2.loadedAds(expireHours, loader, false)) {
            // Appends and never clears, so a caller can gather several networks into one list.
            priorities.add(SDKAdPriorityDto(adNetwork.value, ad.adPriority, ad.showPriority))
        }
    }

    /**
     * Loads the open ads of the config's enabled adapters for label (the screen an ad was shown
     * on), all at once; the listener hears the outcome (NO_DATA_TO_LOAD_AD without such adapters).
     */
    fun loadAd(listener: AdLoadListener, label: String) {
        // Runs on IO because loadConfig may wait about two seconds for the config.
        AdsUtils.launchOn(scope, Dispatchers.IO) {
            loadConfig()
            // A null config, no adapters, or none enabled for this label all end as null or empty
            // and are rejected the same way.
            val adapters = config?.adapters?.filter { it.enable && it.label == label }?.sortedWith(ShowPriorityComparator())
            if (adapters.isNullOrEmpty()) {
                // isLoading is untouched on this path, so it keeps its earlier value.
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@launchOn
            }
            setLoading(true)
            loadFirstAds(adapters, listener)
        }
    }

    /**
     * Shows the ready open ad of the highest priority, of any network, for screenId
     * (ShowAdsCoroutine, off the main thread); the outcome reaches callback through AdErrorCallback.
     */
    fun showAd(activity: Activity, screenId: String, callback: AdShowCallback) {
        // ShowAdsCoroutine and AdErrorCallback get the same ObjectRef, so a Job that one of them
        // stores in it is visible to the other.
        val showJob = Ref.ObjectRef<Job?>()
        AdsUtils.launchOn(scope, Dispatchers.IO) {
            // A new list per show, so overlapping shows never share it.
            with(ShowAdsCoroutine(ArrayList(), showJob, callback, activity, screenId, AdErrorCallback(showJob, callback, activity), AdManager)) {
                run()
            }
        }
    }

    /**
     * The show path's readiness step (ShowContinuation is its frame): whether a network's open-ad
     * loader holds a ready ad, as retryLoad checks it.
     */
    suspend fun showAd(): Boolean = retryLoad(false)

    fun showOpenAd(activity: Activity, screenId: String, callback: AdShowCallback) = showAd(activity, screenId, callback)

    /**
     * After a failed show, the custom show (showCustom): with the custom-native open ad enabled
     * ("ik_native_ct_op") the SDK's own open-ad activity shows it and tells listener of its show and
     * dismissal; else listener hears the show's error.
     */
    fun showErrorCustom(activity: Activity, error: IKAdError, listener: AdShowCallback?) {
        showLog("showCustom", ShowCustomStartLog)
        AdsUtils.launchOn(scope, Dispatchers.IO) { handleError(AdManager, activity, error, listener) }
    }

    /** The custom show that showErrorCustom runs, from context (ErrorContinuation is its frame). */
    @JvmStatic
    suspend fun handleError(manager: AdManager, context: Context?, error: IKAdError?, listener: AdShowCallback?) {
        // Both must hold; without a context, even an enabled custom ad falls to the failure path.
        if (AdsInitState.isCtOpEnabled() && context != null) {
            // The listener travels through a static field because an Intent cannot carry it; a
            // later call replaces it.
            IkmOpenAdActivity.adDismissListener = listener
            context.startActivity(Intent(context, IkmOpenAdActivity::class.java))
            return
        }
        manager.showLog("showCustom", ShowCustomCantShowLog)
        // With a null error, the listener hears nothing.
        if (error != null) listener?.onAdShowFail(error)
    }

    /**
     * Whether a network's open-ad loader holds a ready ad, checked in turn (AdMob, Ad Manager, IK,
     * MAX; 8 the limit each), as the other format managers' readiness checks do (RetryContinuation).
     */
    suspend fun retryLoad(retry: Boolean): Boolean =
        anyAdReady(retry, { admobLoader() }, { adManagerLoader() }, { ikLoader.value }, { maxLoader.value })
}
