/*
 * Runs interstitial loading and showing as a singleton whose companion holds the shared state.
 * That state is one Main-based scope with a SupervisorJob, the last config read from
 * AdDataRepository, a loading flag, a show mutex and one lazily built loader per network. Loads
 * and shows are launched on Dispatchers.IO in that scope, and the SupervisorJob keeps one failing
 * child from cancelling the others. loadConfig retries the repository read, loadAdapters and
 * tryNetworks read each network's loader, and showAd wraps the callback so outcomes arrive on the
 * main thread.
 */
package com.google.ik_sdk.load

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.ads3.AdShowListenerDelegate
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsInitState
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import listener.AdsCallback

/**
 * Loads and shows the interstitials of each ad label. Which networks and units serve a label comes
 * from the SDK's interstitial config (sdk_data_inter in the SDK's store): a load asks the networks of
 * the label's enabled adapters (loadAdsCoroutine); without the config no network is asked and the
 * listener hears NO_DATA_TO_LOAD_AD. A show shows the best loaded interstitial of any network (showAd).
 */
class AdManager private constructor() {
    /** True once the splash's first interstitial has loaded; never without the inter config. */
    @Volatile
    var isFirstAd: Boolean = false

    /** True while one of its interstitials is on screen. */
    @Volatile
    var isAdShowing: Boolean = false

    /**
     * The flag is raised on the caller's thread before the launch, so isLoading is already true
     * when loadAd returns.
     */
    fun loadAd(listener: AdLoadListener, label: String) {
        setLoading(true)
        AdsUtils.launchOn(scope, Dispatchers.IO) { loadAdsCoroutine(LabelAdLoadListener(listener), label) }
    }

    /**
     * The splash's first interstitial load (LoadFirstAdsContinuation): today's local "inter"
     * adapters, else the hyper or the config's "start" adapters, each network's loader asked at once.
     */
    fun loadFirstAds(listener: AdLoadListener, adList: List<IKSdkDataOpLocalDto>?) {
        // Like loadAd, this raises the loading flag first; the internal overload below leaves the
        // flag alone.
        setLoading(true)
        AdsUtils.launchOn(scope, Dispatchers.IO) { LoadFirstAdsContinuation(LoadFirstAdsCallback(listener), adList).load() }
    }

    /** The same load for a caller that already wrapped its listener (ads3.LoadAdsCoroutine). */
    internal fun loadFirstAds(callback: LoadFirstAdsCallback, adList: List<IKSdkDataOpLocalDto>?) {
        // Does not change isLoading.
        AdsUtils.launchOn(scope, Dispatchers.IO) { LoadFirstAdsContinuation(callback, adList).load() }
    }

    /**
     * Whether the Playgap claim ad runs (ClaimAdNetworkObserver): the interstitial config holds an
     * enabled Playgap adapter, as the SDK's own interstitial shows one (InterAdShowCoroutine).
     */
    fun isClaimAdEnabled(): Boolean =
        config?.adapters?.any { it.enable && it.adNetwork == AdNetwork.PLAYGAP.value } == true

    /** The manager's loading flag (setLoading), as a load's caller sets it. */
    var isLoadingEnabled: Boolean
        get() = isLoading
        set(value) = setLoading(value)

    /**
     * Same output as the companion's log; the message lambda runs only when AdLogger evaluates its
     * own lambda.
     */
    fun logTrace(functionName: String, message: () -> Any?) = log(functionName, message)

    /**
     * The activity-only show: it is not from Jetpack, it counts as from the waterfall, and the
     * AdsCallback is wrapped as an AdShowCallback.
     */
    fun showAd(activity: Activity, screen: String, callback: AdsCallback) {
        showAd(activity, screen, false, true, AdShowListenerDelegate(callback))
    }

    /** The custom show that showCustom runs for screen adUnitId (ShowAdContinuation is its frame). */
    suspend fun showAd(adUnitId: String?, adState: AdShowCallback?, error: IKAdError?, activity: Activity?) {
        // Needs both the custom-interstitial switch and a non-null activity; the error is then not
        // passed on.
        if (AdsInitState.isCtItEnabled() && activity != null) {
            // The listener goes into a field of the activity class, so each custom show overwrites
            // the listener of the one before.
            IkmInterAdActivity.adListener = adState
            activity.startActivity(Intent(activity, IkmInterAdActivity::class.java))
            return
        }
        // Reached when the custom show cannot run; with a null error the listener hears nothing.
        log("showCustom", ShowCustomCantShowLogMessage)
        if (error != null) adState?.onAdShowFail(error)
    }

    /** The load's config step (LoaderStepContinuation is its frame): the interstitial config, read as loadConfig reads it. */
    suspend fun loadStep(): IKSdkInterDto? = loadConfig()

    companion object {
        // Built on first access; Kotlin's default lazy is synchronized, so concurrent first
        // callers share one instance.
        val instance: AdManager by lazy { AdManager() }

        /** The scope the interstitial loads run in. */
        val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        /** The interstitial config last read from the SDK's store; kept when a later read finds none. */
        var config: IKSdkInterDto? = null

        /** True while a label's load runs. */
        @Volatile
        var isLoading: Boolean = false
            // Only setLoading can change the flag, and isLoadingEnabled's setter goes through it.
            private set

        // A kotlinx Mutex is not reentrant: a coroutine that holds it and locks it again suspends
        // forever.
        private val showLock = Mutex()

        // Built once, on the first adMobLoader call, by invoking HandlerFactory.
        private val adMobInterstitial = lazy(HandlerFactory)

        fun setLoading(loading: Boolean) {
            isLoading = loading
        }

        /** The lock that lets one interstitial show run at a time. */
        fun lock(): Mutex = showLock

        // Non-null, unlike the Ad Manager and IK loaders.
        fun adMobLoader(): AdLoader2 = adMobInterstitial.value

        private val adManagerInterstitial = lazy(InAppStateProvider)

        /** The Ad Manager interstitial loader (ads2.AdShowLoader), built once (InAppStateProvider). */
        fun adManagerLoader(): AdLoader2? = adManagerInterstitial.value as AdLoader2?

        private val ikInterstitial = lazy(StatsProviderFactory)

        /** The SDK's own (IK) interstitial loader, built once (StatsProviderFactory). */
        fun ikAdLoader(): AdLoader2? = ikInterstitial.value

        /** Reads the interstitial config from the SDK's store, trying again once a second up to twice. */
        suspend fun loadConfig(): IKSdkInterDto? {
            // Up to three reads with a one-second pause after each of the first two, so at most
            // about two seconds of waiting.
            repeat(3) { attempt ->
                AdDataRepository.getInstance()?.getInter()?.let { config = it }
                // config is the shared field, not this read's result: once an earlier call has
                // stored a config, the first pass returns it even if the repository now has none,
                // so the retries run only while no config has ever been read.
                if (config != null) return config
                if (attempt < 2) delay(1000L)
            }
            // Null only when all three reads found nothing and no config had been stored before.
            return config
        }

        /** Loads the adapters' interstitials side by side (loadAllAds); callback hears once, after all. */
        suspend fun loadAds(adapters: List<IKAdapterDto>, callback: AdLoadListener) =
            coroutineScope { loadAllAds(adapters, callback) }

        // Same output as log; the message is computed only when the logger writes.
        fun trackLabel(functionName: String, message: () -> Any?) = log(functionName, message)

        /**
         * The show the SDK's interstitial jobs call: the loaded interstitial of the highest show
         * priority, of any network, is shown for adPlacement (ShowAdsCoroutine, off the main thread);
         * its outcome reaches callbackAdShow on the main thread.
         */
        fun showAd(
            activity: Activity, adPlacement: String, isShowJetpack: Boolean, isFromWaterFall: Boolean,
            callbackAdShow: AdShowCallback
        ) {
            // One holder for the show's Job, given to both the show coroutine and the adapter so
            // that both see the same job.
            val showJob = Ref.ObjectRef<Job?>()
            // Wrapped once, so every outcome from the coroutine and from the adapter is posted to
            // the main thread.
            val mainThreadCallback = MainThreadShowCallback(callbackAdShow)
            // The show runs on Dispatchers.IO in the companion's scope, so showAd returns before
            // any outcome.
            AdsUtils.launchOn(scope, Dispatchers.IO) {
                ShowAdsCoroutine(
                    ArrayList(), showJob, mainThreadCallback, activity, adPlacement,
                    ShowAdListenerAdapter(showJob, mainThreadCallback, isFromWaterFall, isShowJetpack, activity)
                ).run(this)
            }
        }

        /** MAX's interstitial loader, built once when AppLovin is in the app (null without it). */
        val maxTask = lazy(MaxAdProviderFactory)

        /** FairBid's interstitial loader, built once when FairBid is in the app (null without it). */
        val fairBidTask = lazy(AdMobAdapterProvider)

        /**
         * Whether a network's interstitial loader holds a ready ad, checked in turn (AdMob, Ad
         * Manager, IK, MAX, FairBid; 8 the limit each), as the banner controller's tryNetworks does.
         */
        suspend fun tryNetworks(isReload: Boolean): Boolean =
            anyAdReady(isReload, { adMobLoader() }, { adManagerLoader() }, { ikAdLoader() }, { maxTask.value }, { fairBidTask.value as AdLoader2? })

        /** Adds the ready interstitials of adNetwork's loader to priorities, one entry an ad. */
        suspend fun loadAdapters(priorities: ArrayList<SDKAdPriorityDto>, adNetwork: AdNetwork, expireHours: Int) {
            // A network without a loader here, or whose loader is null, leaves priorities
            // untouched.
            val loader: AdLoader2 = when (adNetwork) {
                AdNetwork.AD_MOB -> adMobLoader()
                AdNetwork.AD_MANAGER -> adManagerLoader()
                AdNetwork.AD_MAX -> maxTask.value
                AdNetwork.AD_FAIR_BID -> fairBidTask.value as AdLoader2?
                AdNetwork.AD_IK -> ikAdLoader()
                else -> null
            } ?: return
            // One entry for each ad the helper returns, with the network value, the ad's load
            // priority and its show priority.
            for (ad in AdLoader2.loadedAds(expireHours, loader, false)) {
                priorities.add(SDKAdPriorityDto(adNetwork.value, ad.adPriority, ad.showPriority))
            }
        }

        /**
         * Preloads the interstitials of every label at start; without the ad config there is no
         * label to load, so no network is asked.
         */
        fun log(functionName: String, message: () -> Any?) {
            // Every line is tagged "IKInterController" and prefixed with functionName; message()
            // runs only inside AdLogger's lambda.
            AdLogger.log("IKInterController") { "$functionName: ${message()}" }
        }

        /**
         * After a failed show, the custom show: with the custom-native interstitial enabled
         * ("ik_native_ct_it") the SDK's own interstitial activity shows it and tells listener of its
         * show and dismissal; else listener hears the show's error.
         */
        fun showCustom(activity: Activity, screen: String, error: IKAdError, listener: AdShowCallback?) {
            // Logs the start on the caller's thread before the launch; the show itself runs on IO.
            log("showCustom", ShowCustomStartLogMessage)
            // Runs the instance's suspending showAd, which either starts the custom activity or
            // passes the error on.
            AdsUtils.launchOn(scope, Dispatchers.IO) { instance.showAd(screen, listener, error, activity) }
        }

        fun loadAds() {
            // Only logs a line; no load starts.
            AdLogger.log("IKInterController") { "loadAds: no interstitial config, nothing to load" }
        }
    }
}

/** Hands each show outcome to callback on the main thread, where the screens take it. */
private class MainThreadShowCallback(private val callback: AdShowCallback) : AdShowCallback {
    /**
     * Bound to the main looper at construction, so every post runs on the main thread, whatever
     * thread calls in.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onAdProgress(progress: Int) {
        // The handler queues posts in order, so callback gets the outcomes in the order they
        // arrived.
        handler.post { callback.onAdProgress(progress) }
    }

    override fun onAdDismiss() {
        handler.post { callback.onAdDismiss() }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post { callback.onAdShowFail(error) }
    }

    override fun onShowPriority(showPriority: Int) {
        handler.post { callback.onShowPriority(showPriority) }
    }

    /**
     * Returns at once without waiting and never calls the wrapped callback's awaitResult.
     */
    override suspend fun awaitResult(value: Int) = Unit
}
