/*
 * Manages native ads. It owns one loader per network (AdMob, Ad Manager and an optional MAX one),
 * the last native config read from the repository, and the inherited scope that loads and shows
 * run on. A widget show starts in showNative, which launches ShowAdsByNetworkCoroutine. When no
 * loaded ad fits, handleNoValidAds tries the screen's adapters one at a time before falling back
 * to showNativeAd, while loadWidget and requestDetail load and show a single unit. Preloads go
 * through release and loadNativeDisplay, and register passes an unanswered listener to the backup
 * adapter. dto only reflects the current config after ensureAdsLoaded, which getAdapters calls.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.google.ik_sdk.ads3.AdConfigHolder
import com.google.ik_sdk.ads3.backupAdConfigLoader2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.load.anyAdReady
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listener.AdLoadListener

/**
 * The SDK's native manager (IKNativeController): the native config, one loader per network and
 * the scope the loads run in. The screen's native units come from the SDK's encrypted ad config
 * (sdk_data_native, which only the hidden SDKDataHolder decodes into the SDK's store); without it
 * no network is asked and a load fails with NO_DATA_TO_LOAD_AD. Of the native loaders the SDK
 * holds AdMob's (SdkStateProvider), Ad Manager's (SdkConfigProvider) and MAX's (BackupAdProvider).
 */
object AdNetworkRouter : AdHolderReleaser() {
    /**
     * Both instance and adHolderReleaser return this same object, typed either as itself or as its
     * base class.
     */
    val instance: AdNetworkRouter
        get() = this

    /** The native manager, whose scope the native preloads run in. */
    val adHolderReleaser: AdHolderReleaser
        get() = this

    /** The scope a load that no network answered hands its listener on in. */
    val holder: CoroutineScope
        get() = scope

    /**
     * lazy receives the provider object as its initializer, so each loader is built on first use
     * and reused afterwards; all three loaders are built this way.
     */
    private val adMobLoader by lazy(SdkStateProvider)

    private val adManagerLoader by lazy(SdkConfigProvider)

    private val maxLoader by lazy(BackupAdProvider)

    /** The networks' native show handlers: AdMob's and Ad Manager's loaders, MAX's when AppLovin is there. */
    fun adMobHandler(): NetworkShowHandler = adMobLoader
    fun adManagerHandler(): NetworkShowHandler = adManagerLoader
    /**
     * The MAX loader counts as a show handler only if its runtime type implements
     * NetworkShowHandler; otherwise this is null and callers skip MAX.
     */
    fun maxHandler(): NetworkShowHandler? = maxLoader as? NetworkShowHandler

    /**
     * The native config the backup show checks: while it is there and the hyper timer runs, the
     * backup show takes the backup adapter's "hyper" unit (showNativeAd), as the inline banner's
     * backup reads its hub's config (AdNetworkHub.getAdapterCache).
     */
    override val hyperConfig: Any?
        get() = dto

    /** The native config stored in the SDK's repository, as last read. */
    @Volatile
    var dto: IKSdkNativeDto? = null
        /**
         * Only ensureAdsLoaded writes this, and a missing repository or missing config stores
         * null, which clears the previous config.
         */
        private set

    override fun getAdFormat(): IKAdFormat = IKAdFormat.NATIVE

    /**
     * Native ads carry no reward, so this hook and fetchRewardConfig both answer null.
     */
    override suspend fun awaitReward(): Any? = null

    override suspend fun fetchRewardConfig(): Any? = null

    override fun getAdMobAdapter(): AdLoader2 = adMobLoader

    override fun getManagerAdapter(): AdLoader2 = adManagerLoader

    /**
     * Unlike maxHandler's safe cast, this plain cast throws if a MAX loader exists but is not an
     * AdLoader2; a null loader passes as null.
     */
    override fun getMaxAdapter(): AdLoader2? = maxLoader as AdLoader2?

    override fun getFairBidAdapter(): AdLoader2? = null

    /**
     * No FairBid or fallback loader serves native ads here.
     */
    override fun getFallbackAdapter(): AdLoader2? = null

    /**
     * The backup adapter comes from the shared backup-config lookup, not from dto.
     */
    override suspend fun getBackupAdapter(): IKAdapterDto? = backupAdConfigLoader2()

    /** Reads the native config from the SDK's repository (which keeps it in memory a while). */
    suspend fun ensureAdsLoaded() {
        // Overwrites dto on every call, so each getAdapters reads the repository's current native
        // config.
        dto = AdDataRepository.getInstance()?.getNative()
    }

    /** The adapters that serve a screen's native ad: the native config's adapters. */
    suspend fun getAdapters(id: String): List<IKAdapterDto>? {
        // dto is refreshed first, and a null config makes the result null, which callers treat as
        // no adapters.
        ensureAdsLoaded()
        return dto?.adapters
    }

    /** The loaded native ads of every network that can still be shown. */
    /**
     * Whether a network's loader holds a ready native ad, checked in turn (AdMob, Ad Manager,
     * MAX; 8 the limit each), as the banner controller's tryNetworks does.
     */
    suspend fun isAdAvailable(isReload: Boolean): Boolean =
        anyAdReady(isReload, { adMobLoader }, { adManagerLoader }, { maxLoader as AdLoader2? })

    /**
     * Reads AdMob first, then Ad Manager, then MAX when present, filtering each loader's pool
     * under its own lock with isUsable and 8 as the argument. The returned list is a new one that
     * the caller may change.
     */
    suspend fun fetchLoadedAds(): ArrayList<IKSdkBaseLoadedAd> {
        val ads = arrayListOf<IKSdkBaseLoadedAd>()
        // listOfNotNull drops an absent MAX loader, so only networks that are present are read.
        listOfNotNull(getAdMobAdapter(), getManagerAdapter(), getMaxAdapter()).forEach { loader ->
            ads += AdLoader2.filterAds(loader, loader.loadedAds, loader.lock) { loader.isUsable(it, 8) }
        }
        return ads
    }

    /** Adds to bucket the loaded native ads of network's loader that can still be shown (size the limit). */
    suspend fun loadAdsForNetwork(isPreload: Boolean, bucket: ArrayList<IKSdkBaseLoadedAd>, network: AdNetwork, size: Int) {
        // Any other network, or MAX without a loader, returns without touching bucket.
        val loader: AdLoader2 = when (network) {
            AdNetwork.AD_MOB -> getAdMobAdapter()
            AdNetwork.AD_MANAGER -> getManagerAdapter()
            AdNetwork.AD_MAX -> getMaxAdapter()
            else -> null
        } ?: return
        // Appends rather than replaces, so one bucket can be filled from several networks in turn.
        bucket.addAll(AdLoader2.loadedAds(size, loader, isPreload))
    }

    /** Held while a widget's native show picks a network and shows, so two shows never take the same ad. */
    val showLock = Mutex()

    /** The network and priorities of every loaded native ad that can still be shown. */
    suspend fun loadAds(isFirst: Boolean): List<SDKAdPriorityDto> =
        fetchLoadedAds().map { SDKAdPriorityDto(it.adNetwork, it.adPriority, it.showPriority) }

    /**
     * A screen's native widget show (the widget's load, its recall), on this manager's scope: a loaded
     * ad, else the screen's adapters loaded in turn (ShowAdsByNetworkCoroutine).
     */
    fun showNative(screenId: String, widgetContainer: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout, prodWidget: IKSdkProdWidgetDetailDto, adListener: AdShowCallback2, isRefresh: Boolean = false) {
        // Returns at once, and the whole show runs on scope. adListener goes in twice wrapped and
        // once as is, so every event path of the coroutine ends at it.
        AdsUtils.launchBlock(scope, ShowAdsByNetworkCoroutine(prodWidget, AdEventForwarder2(adListener), ShowListenerWrapper(adListener), adListener, widgetContainer, adLayout, screenId, true, true, isRefresh))
    }

    /** Shows the network's ready ad in the widget; the show's outcome ends the wait job that holds the show lock. */
    internal fun showOnNetwork(widgetAdCall: NetworkShowHandler, adNetworkNames: String, adNetworkWidget: IKWidgetAdViewCore, adLayoutCustomizer: IkmWidgetAdLayout, adNetworkTypes: AdNetwork, eventListener: AdEventListener, showCallback: ShowListenerWrapper, adUtil: IKSdkProdWidgetDetailDto, coroutine: Job) {
        // Returns once the show is handed to the network; NativeAdShowListener carries coroutine
        // so the outcome can end it later.
        widgetAdCall.showWithDisplayAd(scope, adNetworkNames, adNetworkWidget, adLayoutCustomizer, eventListener,
            NativeAdShowListener(showCallback, coroutine, adNetworkNames, adUtil, adNetworkWidget, adLayoutCustomizer, eventListener))
    }

    /**
     * A widget's show with no valid loaded ad: the screen's adapters load in turn, and the first ad
     * loaded shows in the widget (NativeLoadCallback); when none shows, the backup show runs
     * (showNativeAd): the backup adapter's unit loads and shows, else the listener hears [error].
     */
    suspend fun handleNoValidAds(error: IKAdError, widgetDetail: IKSdkProdWidgetDetailDto, eventListener: AdEventListener, listener: AdShowCallback2, adView: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout, screen: String) {
        // Adapters are tried strictly in config order, and the next one starts only after the
        // previous one's outcome is known.
        for (adapter in getAdapters(screen).orEmpty()) {
            // Unknown networks, and MAX without a show handler, are skipped with continue rather
            // than ending the loop.
            val handler: NetworkShowHandler = when (adapter.adNetwork) {
                AdNetwork.AD_MOB.value -> adMobLoader
                AdNetwork.AD_MANAGER.value -> adManagerLoader
                AdNetwork.AD_MAX.value -> maxLoader as? NetworkShowHandler ?: continue
                else -> continue
            }
            // A new deferred is made for each adapter, and ShowResultCallback completes it with
            // whether that adapter's ad showed.
            val shown = CompletableDeferred<Boolean>()
            // Ref.ObjectRef is a mutable box, so the callback shares a holder for the network it
            // reports under, starting at the handler's own network.
            val networkRef = Ref.ObjectRef<AdNetwork>().apply { element = handler.adNetwork }
            handler.initAdapter(scope, adapter, NativeLoadCallback(ShowResultCallback(shown, ShowListenerForwarder(listener)), handler, screen, adView, adLayout, networkRef, eventListener))
            // Suspends until this adapter reports; true ends the whole method, so no later adapter
            // and no backup show run.
            if (shown.await()) return
        }
        // None showed: the backup adapter's unit loads and shows, else the listener hears error.
        showNativeAd(listener, error, adView.context, screen, adView, adLayout, eventListener)
    }

    /**
     * Loads and shows one native unit in the widget on its network's loader (requestDetail); false
     * when the network has no native loader here or its unit did not show, as the inline banner's
     * showWithNetwork does.
     */
    suspend fun loadWidget(screen: String, adView: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout, network: String, adUnit: IKAdUnitDto, eventListener: AdEventListener, listener: AdShowCallback2): Boolean {
        // Networks are matched by their AdNetwork value strings, and any other name returns false
        // without a load.
        val handler: NetworkShowHandler = when (network) {
            AdNetwork.AD_MOB.value -> adMobLoader
            AdNetwork.AD_MANAGER.value -> adManagerLoader
            AdNetwork.AD_MAX.value -> maxLoader as? NetworkShowHandler ?: return false
            else -> return false
        }
        // A null adapter makes the unit load under the handler's own network.
        return requestDetail(handler, null, screen, adView, adLayout, adUnit, eventListener, listener)
    }

    /**
     * The handler loads adUnit alone (as adapter's network when given) and shows it in the widget
     * (NativeLoadCallback); the answer is whether it showed (detail, completed by ShowResultCallback).
     */
    suspend fun requestDetail(handler: NetworkShowHandler, adapter: IKAdapterDto?, screen: String, adView: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout, adUnit: IKAdUnitDto, eventListener: AdEventListener, listener: AdShowCallback2): Boolean {
        // Unlike handleNoValidAds, listener is passed to ShowResultCallback directly rather than
        // through ShowListenerForwarder.
        val detail = CompletableDeferred<Boolean>()
        val networkRef = Ref.ObjectRef<AdNetwork>().apply { element = handler.adNetwork }
        handler.loadAd(scope, adView.context, screen, adUnit, adapter,
            NativeLoadCallback(ShowResultCallback(detail, listener), handler, screen, adView, adLayout, networkRef, eventListener))
        // Suspends the caller until the callback decides whether the unit showed.
        return detail.await()
    }

    /** Refills the native ads of a screen after a widget's show, quietly (the listener hears the outcome). */
    fun release(listener: com.google.ik_sdk.callback.AdLoadListener, screen: String) {
        // Launches on Dispatchers.IO inside scope and returns at once; listener hears the outcome
        // from PreloadNativeAdCoroutine.
        AdsUtils.launchOn(scope, Dispatchers.IO, PreloadNativeAdCoroutine(listener, screen))
    }

    /** Loads the native ad of a screen and hands it to the listener, or the load's error. */
    fun loadNativeDisplay(listener: AdLoadListener, id: String) {
        // The runner's result goes only to listener, and the caller gets nothing back.
        AdsUtils.launchBlock(scope) {
            NativeLoadAdRunner(listener, id).run()
        }
    }

    /**
     * Hands a listener that no network answered to the backup adapter (AdConfigHolder.firstAdapter,
     * from the SDK's config), whose loader reports to it; without one it hears NO_DATA_TO_LOAD_AD.
     */
    fun register(scope: CoroutineScope, listener: com.google.ik_sdk.callback.AdLoadListener) {
        val backup = AdConfigHolder.firstAdapter
        // The loader is picked by matching its network name against the backup adapter's network.
        val loader = listOfNotNull(getAdMobAdapter(), getManagerAdapter(), getMaxAdapter())
            .firstOrNull { it.adNetworkName() == backup?.adNetwork }
        // Either missing piece fails the listener at once with NO_DATA_TO_LOAD_AD, and nothing is
        // launched.
        if (backup == null || loader == null) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        // The load runs in the caller's scope, not in this object's own scope.
        loader.load(scope, backup, listener)
    }
}

/** Takes an ad that goes to a screen out of the loader's pool, so it is not handed out twice. */
internal suspend fun AdLoader2.load(adData: IKSdkBaseLoadedAd) = lock.withLock { loadedAds.remove(adData) }
