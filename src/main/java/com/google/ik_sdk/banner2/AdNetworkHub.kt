/*
 * Coordinates inline banners across four network controllers: AdMob, Ad Manager, MAX and FairBid.
 * Each controller is created lazily and exposed as a loader, an adapter and a property of the same
 * object. The config reaches sdkConfig through loadConfig, and both the screen adapters and the
 * show flow read it. The pools are queried for readiness and show priorities. Shows go through
 * BannerController, with this hub choosing the controller by network name. A failed show falls
 * back to the backup banner through loadBannerInlineAd, unless the widget disables backup or there
 * is no app context.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.ads2.BannerInlineSizeProvider
import com.google.ik_sdk.ads4.BannerSizeResolver
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.nativead.AdEventForwarder2
import com.google.ik_sdk.nativead.ShowedOnlyAdListener
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.adapters.AdPayload
import com.google.ik_sdk.ads3.BackupBannerLoader
import com.google.ik_sdk.banner.BannerCacheHost
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.j.BannerNetworkController
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.load.anyAdReady
import app.ads.AppContextHolder
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

/**
 * The inline banner's controller (banner_inline and MREC widgets). Which networks and units serve
 * each banner screen comes from the SDK's ad config (sdk_data_banner), which arrives encrypted
 * through SDKDataHolder; without it there is nothing to preload, so starting the hub asks no
 * network.
 */
object AdNetworkHub {
    /**
     * Each controller is built on first use and then reused, so every getter and property below
     * returns the same instance and shares its pool.
     */
    private val mobController by lazy { BannerSizeResolver() }

    private val managerController by lazy { BannerInlineSizeProvider() }

    /**
     * This does not call loadConfig, so sdkConfig stays as it was.
     */
    fun startHub() {
        AdLogger.log("BannerController") { "startHub: no banner config, nothing to preload" }
    }

    /** MAX's inline banner: its units load into one MAX inline pool, shown by its widget show. */
    private val maxController by lazy { AdPayload() }

    private val fairBidController by lazy { BannerCacheHost() }

    /**
     * One mutex for inline loads, handed out through getLoadMutex. Nothing in this object locks it
     * itself.
     */
    private val loadMutex = Mutex()

    /** The inline banner config, as loadConfig last read it from the SDK's store. */
    var sdkConfig: IKSdkBannerInlineDto? = null

    /**
     * Because this is a getter, the hub always uses BannerController's current scope rather than a
     * copy taken when the object was created.
     */
    val scope: CoroutineScope
        get() = BannerController.scope

    suspend fun loadConfig() {
        // A null repository or a null result leaves the previous sdkConfig in place instead of
        // clearing it.
        AdDataRepository.getInstance()?.getBannerInline()?.let { sdkConfig = it }
    }

    /**
     * Every screen gets the whole config's adapter list, or null before any config has been
     * stored.
     */
    fun getScreenAdapters(screen: String): List<IKAdapterDto>? = sdkConfig?.adapters

    /**
     * These four getters and the four adapter getters below return the same lazy controllers,
     * typed as AdLoader2 or as BannerNetworkController.
     */
    fun getAdmobLoader(): AdLoader2 = mobController
    fun getAdManagerLoader(): AdLoader2 = managerController
    fun getMaxLoader(): AdLoader2 = maxController
    fun getFairBidLoader(): AdLoader2 = fairBidController

    fun getAdMobAdapter(): BannerNetworkController = mobController
    fun getAdManagerAdapter(): BannerNetworkController = managerController
    fun getMaxAdapter(): BannerNetworkController = maxController
    fun getFairBidAdapter(): BannerNetworkController = fairBidController

    fun getLoadMutex(): Mutex = loadMutex

    /** The inline backup's loaders (loadBannerInlineAd): the inline controllers. */
    val mobLoader: BannerNetworkController get() = mobController
    val managerLoader: BannerNetworkController get() = managerController
    val maxLoader: BannerNetworkController get() = maxController
    val fairBidLoader: BannerNetworkController get() = fairBidController

    /** The inline backup's adapter: the backup banner's. */
    suspend fun fetchAdapter(): IKAdapterDto? = BackupBannerLoader.load()

    /** The stored inline config; with it, the hyper unit serves while the timer runs. */
    fun getAdapterCache(): IKSdkBannerInlineDto? = sdkConfig

    /** The job of the inline show under way, released once its show answers. */
    private var showJob: Job? = null

    /**
     * This only records the job. Cancelling it goes through releaseController.
     */
    fun updateJob(job: Job?) {
        showJob = job
    }

    /**
     * Cancellation is delegated to AdHolderReleaser, and a null job is passed on as is.
     */
    fun releaseController(job: Job?) = AdHolderReleaser.cancelJob(job)

    fun logWithScreen(message: () -> Any?, screen: String) {
        // The message lambda is called inside the log lambda, with the screen as a prefix.
        AdLogger.log("BannerInlineController_") { "$screen: ${message()}" }
    }

    /**
     * The preload's backup: the backup banner's adapter (BackupBannerLoader) loads into AdMob's
     * inline pool; the listener hears the outcome (NO_DATA_TO_LOAD_AD without a backup adapter).
     */
    fun loadBackupAd(coroutineScope: CoroutineScope, listener: AdLoadListener) {
        // Runs in the caller's scope. The backup adapter is fetched there and then loaded into the
        // same scope.
        coroutineScope.launch {
            val adapter = BackupBannerLoader.load()
            if (adapter == null) {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@launch
            }
            // The backup always loads through AdMob's controller, whatever network the backup
            // adapter names.
            mobController.load(coroutineScope, adapter, listener)
        }
    }

    /** True once a pool holds a ready inline banner (AdMob, Ad Manager, MAX, FairBid, in turn; up to 8 a network). */
    suspend fun tryNetworks(isReload: Boolean): Boolean =
        anyAdReady(isReload, { mobController }, { managerController }, { maxController }, { fairBidController })

    /**
     * The show priorities of the inline banners in the pools; MAX and FairBid serve only the
     * normal and adaptive sizes (as the inline backup load reads them).
     */
    suspend fun fetchAdPriorities(adSize: IKAdSizeDto?, adaptive: Boolean): List<SDKAdPriorityDto> {
        // AdMob and Ad Manager are always queried. MAX and FairBid are added only for a null size
        // or a normal or adaptive type, so any other size type, such as a medium rectangle,
        // queries only the first two.
        val controllers = mutableListOf<Pair<AdNetwork, BannerNetworkController>>(
            AdNetwork.AD_MOB to mobController, AdNetwork.AD_MANAGER to managerController
        )
        if (adSize == null || adSize.adType == "normal" || adSize.adType == "adaptive") {
            controllers += AdNetwork.AD_MAX to maxController
            controllers += AdNetwork.AD_FAIR_BID to fairBidController
        }
        val result = ArrayList<SDKAdPriorityDto>()
        for ((network, controller) in controllers) {
            // Each controller returns at most 8 ads with isReload set to false. Results are
            // appended in controller order, AdMob first, and are not sorted.
            controller.getLoadedAds(false, 8).forEach {
                result.add(SDKAdPriorityDto(network.value, it.adPriority, it.showPriority))
            }
        }
        return result
    }

    /**
     * Adds the show priorities of network's loaded inline banners (up to limit) to result; MAX and
     * FairBid serve only the normal and adaptive sizes, as fetchAdPriorities reads them.
     */
    @JvmStatic
    suspend fun collectPrioritiesWithSize(
        isReload: Boolean, result: ArrayList<SDKAdPriorityDto>, network: AdNetwork, adSize: IKAdSizeDto?, limit: Int
    ) {
        // Applies the same size rule as fetchAdPriorities, but for one network, using the caller's
        // isReload and limit. For example, MAX with a size type other than normal or adaptive
        // returns without adding anything.
        val anySize = adSize == null || adSize.adType == "normal" || adSize.adType == "adaptive"
        val controller = when (network) {
            AdNetwork.AD_MOB -> mobController
            AdNetwork.AD_MANAGER -> managerController
            AdNetwork.AD_MAX -> maxController.takeIf { anySize }
            AdNetwork.AD_FAIR_BID -> fairBidController.takeIf { anySize }
            else -> null
        } ?: return
        // Appends to the caller's list, so repeated calls for several networks build one combined
        // list.
        controller.getLoadedAds(isReload, limit).forEach { result.add(SDKAdPriorityDto(network.value, it.adPriority, it.showPriority)) }
    }

    /** Shows the controller's best loaded banner in the widget; the show's answer ends job. */
    internal fun loadAndShowAd(
        controller: BannerNetworkController,
        screen: String,
        adView: IKWidgetAdViewCore,
        network: AdNetwork,
        events: AdEventForwarder2,
        callback: AdShowCallback2?,
        itemAds: IKSdkProdWidgetDetailDto,
        job: Job?
    ) = BannerController.showFromController(controller, screen, adView, network, events, callback, itemAds, job)

    /** With no loaded inline banner, the backup banner's unit loads and shows (loadBannerInlineAd). */
    internal suspend fun loadAndShowBackupAd(
        adaptive: Boolean,
        callback: AdShowCallback2?,
        screen: String,
        adView: IKWidgetAdViewCore,
        events: AdEventForwarder2,
        fullWidth: Boolean,
        itemAds: IKSdkProdWidgetDetailDto
    ) {
        AdLogger.log("BannerInlineController_", LoadAndShowBackupAdLog)
        // Only an explicit false disables the backup, as the banner controller's backup reads it.
        if (itemAds.enableBackup == false) {
            AdLogger.log("BannerInlineController_", DisableBackupLogLambda)
            callback?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // Without an app context, the show fails with CONTEXT_NOT_VALID and nothing is loaded.
        val context = AppContextHolder.getAppContext()
        if (context == null) {
            AdLogger.log("BannerInlineController_", LoadAndShowBackupContextLog)
            callback?.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        // The backup load is given NOT_VALID_ADS_TO_SHOW as the error that led to it.
        loadBannerInlineAd(context, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), itemAds, events, callback, adView, screen)
    }

    /**
     * The inline form of BannerController.showBannerFlow: the screen's inline units are tried in
     * adapter order (loadAdUnit) until one shows; with none shown, the widget's backup, else adError.
     */
    suspend fun showBannerFlow(
        screen: String,
        adView: IKWidgetAdViewCore,
        eventListener: AdEventListener,
        adCallback: AdShowCallback2,
        itemAds: IKSdkProdWidgetDetailDto,
        adError: IKAdError
    ) {
        // Adapters flagged with disableLoadAndShow are dropped, while a null flag keeps the
        // adapter. Each remaining unit is paired with its adapter's network name, which is empty
        // when absent, keeping adapter order and then unit order. For example, adapter A with
        // units a1 and a2 plus adapter B with b1 gives (A,a1), (A,a2), (B,b1).
        val units = getScreenAdapters(screen).orEmpty().filter { it.disableLoadAndShow != true }
            .flatMap { adapter -> adapter.adData.orEmpty().map { adapter.adNetwork.orEmpty() to it } }
        for ((network, adUnit) in units) {
            // Each try wraps adCallback in ShowedOnlyAdListener. The first unit whose loadAdUnit
            // returns true ends the flow, and later units are not tried.
            if (loadAdUnit(screen, adView, network, adUnit, eventListener, ShowedOnlyAdListener(adCallback))) return
        }
        // This is reached only when no unit showed, including when there is no config at all.
        showBackupOrFail(screen, itemAds, adView, adError, adCallback, eventListener)
    }

    /** The inline form of BannerController.showWithNetwork: the unit shows through its network's inline controller. */
    suspend fun loadAdUnit(
        screen: String,
        adView: IKWidgetAdViewCore,
        network: String,
        adUnit: IKAdUnitDto,
        eventListener: AdEventListener,
        adCallback: AdShowCallback2
    ): Boolean {
        // An unknown network name, including the empty name from a missing adNetwork, fails the
        // show with NO_DATA_TO_LOAD_AD and returns false.
        val controller = controllerOf(network)
        if (controller == null) {
            adCallback.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return false
        }
        // Inline units always pass an empty position.
        return requestAd(controller, screen, adView, "", adUnit, eventListener, adCallback)
    }

    /** The inline controller of network (AdMob, Ad Manager, MAX, FairBid), else null. */
    private fun controllerOf(network: String): BannerNetworkController? = when (network) {
        // Names are matched against AdNetwork values. An unknown name gives null, which callers
        // turn into a failed show.
        AdNetwork.AD_MOB.value -> mobController
        AdNetwork.AD_MANAGER.value -> managerController
        AdNetwork.AD_MAX.value -> maxController
        AdNetwork.AD_FAIR_BID.value -> fairBidController
        else -> null
    }

    /**
     * A unit's loaded banner (BannerLoadListener) goes into its network's inline pool and the
     * pool's best banner shows in the widget; with no inline controller for the network, the show fails.
     */
    fun showLoadedAd(
        ad: IKSdkBaseLoadedAd,
        adNetwork: String,
        eventListener: AdEventListener,
        callback: AdShowCallback2,
        adView: IKWidgetAdViewCore,
        screen: String,
        adUnitId: String
    ) {
        // For an unknown network, both the event listener and the callback hear AD_NETWORK_NULL.
        val controller = controllerOf(adNetwork)
        if (controller == null) {
            eventListener.onNetworkError(adNetwork, screen, adUnitId, IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
            return
        }
        // Caching comes first in the same coroutine, so the ad is already in the pool when the
        // show reads it.
        scope.launch {
            controller.cacheAd(ad)
            controller.showLoadedAd(scope, screen, adView, eventListener, callback)
        }
    }

    /** Loads the unit through controller and shows it in the widget; true once the show answers shown. */
    suspend fun requestAd(
        controller: BannerNetworkController,
        screen: String,
        adView: IKWidgetAdViewCore,
        position: String,
        adUnit: IKAdUnitDto,
        eventListener: AdEventListener,
        adCallback: AdShowCallback2
    ): Boolean = BannerController.showWithController(controller, screen, adView, position, adUnit, eventListener, adCallback)

    /** The inline controller, as its show listener (BannerInlineAdListener) names it. */
    val instance: AdNetworkHub
        get() = this

    /** The inline preload for screen (checkBannerInline), started on the controller's scope. */
    fun loadAd(listener: AdLoadListener, screen: String) {
        // Returns at once. The preload runs on IO in the hub's scope and answers listener.
        AdsUtils.launchOn(scope, Dispatchers.IO) { checkBannerInline(listener, screen) }
    }

    /** The hub that an inline show's failure hands its backup to (InlineBannerShowListener). */
    val htm: AdNetworkHub
        get() = this

    /**
     * An inline show that failed with error: the widget's backup banner loads and shows
     * (loadBannerInlineAd), else delegate hears error.
     */
    fun showBackupOrFail(
        placement: String,
        widgetDetailDto: IKSdkProdWidgetDetailDto,
        adView: IKWidgetAdViewCore,
        error: IKAdError,
        delegate: AdShowCallback2?,
        eventListener: AdEventListener
    ) {
        // The backup runs only with an app context and a backup flag that is not explicitly false.
        // Otherwise delegate, if present, hears the original error.
        val context = AppContextHolder.getAppContext()
        if (context == null || widgetDetailDto.enableBackup == false) {
            delegate?.onAdShowFail(error)
            return
        }
        // The backup load runs on IO in the hub's scope, so this call returns before the load
        // finishes.
        AdsUtils.launchOn(scope, Dispatchers.IO) {
            loadBannerInlineAd(context, error, widgetDetailDto, eventListener, delegate, adView, placement)
        }
    }

    /** The preload that showBannerInline runs answers here; the show that follows reads the pools. */
    private object InlinePreloadListener : AdLoadListener {
        /**
         * Neither answer starts a show.
         */
        override fun onAdLoaded() = AdLogger.log("BannerInlineController_", LogPreloadLoaded)

        override fun onAdLoadFail(error: IKAdError) = AdLogger.log("BannerInlineController_", LogInlineLoadFail(error))
    }

    /**
     * Shows an inline banner in the widget: the inline config's units are preloaded for the screen
     * (checkBannerInline), then the loaded banner of the highest show priority shows
     * (LoadAndShowAdCoroutine); with none, the widget's backup banner. The show's listener
     * (BannerInlineAdListener) runs the load-and-show once more after a failed show, so the callback
     * hears the second try's failure, and preloads the screen again after each show.
     */
    fun showBannerInline(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        callback: AdShowCallback2
    ) {
        // Everything runs in one IO coroutine on BannerController's scope, so the preload call
        // returns before the show coroutine is built.
        AdsUtils.launchOn(BannerController.scope, Dispatchers.IO) {
            checkBannerInline(InlinePreloadListener, screen)
            // A Ref lets the listener's retries count against a value it shares, and starting at 1
            // allows the single retry.
            val retriesLeft = Ref.IntRef()
            retriesLeft.element = 1
            val listener = BannerInlineAdListener(callback, screen, true, retriesLeft, adView, itemAds)
            // The event forwarder wraps the same callback that the listener answers.
            with(LoadAndShowAdCoroutine(itemAds, false, listener, screen, adView, AdEventForwarder2(callback), false)) { run() }
        }
    }
}

/**
 * A unit's failed inline load (BannerLoadListener): the event listener hears the error, then the
 * backup banner shows in the widget, as the banner controller's backup does.
 */
internal fun loadAndShowBackupAd(
    controller: AdNetworkHub,
    eventListener: AdEventListener,
    screen: String,
    adUnitId: String,
    adView: IKWidgetAdViewCore,
    callback: AdShowCallback2,
    adNetwork: String,
    error: IKAdError
) {
    controller.logWithScreen({ "load $adUnitId fail ${error.message}" }, screen)
    // The network error is reported with the failing unit's id before the backup starts.
    eventListener.onNetworkError(adNetwork, screen, adUnitId, error)
    // The backup always goes through BannerController's backup controller, tagged as AdMob,
    // whatever network failed.
    BannerController.showBackupController(BannerController.backupController.value, screen, adView, AdNetwork.AD_MOB, eventListener, callback)
}
