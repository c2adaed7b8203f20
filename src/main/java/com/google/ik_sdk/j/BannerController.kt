/*
 * Shows banner ads by trying several ad networks in turn. A show request first reads the banner
 * config and flattens its enabled adapters into (network, ad unit) pairs. It then tries each pair
 * in order, loading through that network's controller and suspending until a callback reports
 * whether the ad showed. If the config, adapters, units or networks yield no shown ad, the request
 * falls to a backup loader, unless the widget's config turns backup off. The per-network
 * controllers are lazily built singletons, shared by showing, background loading (track) and
 * priority collection, and all launches run on the inherited scope.
 */
package com.google.ik_sdk.j

import android.view.ViewGroup
import app.ads.AppContextHolder
import com.google.ik_sdk.banner.BannerCacheHost
import com.google.ik_sdk.ads2.BannerSizeStrategy
import com.google.ik_sdk.adloader.IkBannerController
import com.google.ik_sdk.ads3.BannerConfigLoader
import com.google.ik_sdk.ads3.BackupBannerLoader
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdNetworkInit
import com.google.ik_sdk.util.initAdapter
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.ads4.AdSizeProviderBase
import com.google.ik_sdk.banner2.AdEventForwarder
import com.google.ik_sdk.nativead.ShowResultCallback
import com.google.ik_sdk.nativead.ShowedOnlyAdListener
import com.google.ik_sdk.nativead.AdEventForwarder2
import com.google.ik_sdk.banner2.RetryShowAdListener
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.adapters.MaxBannerController
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object BannerController : AdHolderReleaser() {
    /**
     * Typed nullable, so every user guards it with ?. or ?: even though the initializer always
     * builds one. showWithNetwork returns false for a null controller, and the other users skip
     * it.
     */
    internal val fairBidController: BannerCacheHost? by lazy {
        BannerCacheHost()
    }

    /**
     * Non-null, so showWithNetwork, tryNetworks and collectPriority call it without a guard.
     */
    internal val managerController: BannerSizeStrategy by lazy {
        BannerSizeStrategy()
    }

    internal val ikController: IkBannerController? by lazy {
        IkBannerController()
    }

    internal val maxController: MaxBannerController? by lazy {
        MaxBannerController()
    }

    internal val mobController: AdSizeProviderBase by lazy {
        AdSizeProviderBase()
    }

    /**
     * Held as the Lazy itself rather than as a delegate, so callers read backupController.value.
     */
    internal val backupController: Lazy<BackupBannerLoader?> = lazy {
        BackupBannerLoader
    }

    /**
     * Tells the base releaser that the ads this object handles are banners.
     */
    override fun getAdFormat(): IKAdFormat = IKAdFormat.BANNER

    /** The banner config last read from the SDK's store. */
    var configDto: IKSdkBaseDto? = null

    /** The banner config's adapters, for any screen (null before the config is read). */
    fun getAdapterList(screen: String): List<IKAdapterDto>? = configDto?.adapters

    // ============================== SHOW ==============================

    fun showAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        callback: AdShowCallback2?,
        isReload: Boolean = false,
        bgrColor: Boolean = true
    ) {
        BannerShowOptions().isReload = false
        BannerShowOptions().isReload = isReload
        AdLogger.log("BannerController") { "showAd | start" }
        // Wraps the caller's callback so network events from the show reach it.
        val eventListener = AdEventForwarder(callback)
        // The show runs off the caller's thread. showAdInternal is always given true here, so this
        // path never takes its early failure, whatever isReload the caller passed.
        AdsUtils.launchOn(scope, Dispatchers.IO) {
            showAdInternal(true, callback, screen, adView, eventListener, bgrColor, itemAds)
        }
    }

    suspend fun showBannerFlow(
        activityScreenName: String,
        bannerView: IKWidgetAdViewCore,
        eventListener: AdEventListener,
        adCallback: AdShowCallback2,
        adDto: IKSdkProdWidgetDetailDto,
        adError: IKAdError
    ) {
        AdLogger.log("BannerController") { "showBannerFlow | start" }
        // Suspends until network SDK init settles. On false, the caller hears the passed adError
        // and no backup is tried.
        if (!AdNetworkInit.waitForInit()) {
            adCallback.onAdShowFail(adError)
            AdLogger.log("BannerController") { "showBannerFlow | sdk not ready | ${adError.message}" }
            return
        }
        // The weak reference is read back at once, so this only checks that an application context
        // exists right now.
        if (WeakReference(AppContextHolder.instance?.applicationContext).get() == null) {
            adCallback.onAdShowFail(adError)
            AdLogger.log("BannerController") { "showBannerFlow | NO CONTEXT" }
            return
        }
        // Refreshes configDto. This check and the adapter filter below both read that same config.
        val bannerDto = awaitReward()
        if (bannerDto?.adapters.isNullOrEmpty()) {
            showBackupOrFail(activityScreenName, adDto, bannerView, adError, adCallback, eventListener)
            AdLogger.log("BannerController") { "showBannerFlow | no adapter config" }
            return
        }
        // Drops adapters whose disableLoadAndShow is true. A null flag counts as enabled.
        val adapters = getAdapterList(activityScreenName)?.filter { it.disableLoadAndShow != true }
        if (adapters.isNullOrEmpty()) {
            showBackupOrFail(activityScreenName, adDto, bannerView, adError, adCallback, eventListener)
            return
        }
        // Every remaining adapter is initialized before any unit is tried, including adapters
        // whose units list turns out empty.
        adapters.forEach { initAdapter(it) }
        // Danh sách (mạng quảng cáo, ad unit) theo thứ tự thử hiển thị
        val adUnits: List<Pair<String, IKAdUnitDto>> = withContext(Dispatchers.IO) {
            // Example: adapters [admob with units A, B; max with unit C] give [(admob, A), (admob,
            // B), (max, C)]. A null adData adds nothing, and a null adNetwork pairs its units with
            // "", which showWithNetwork rejects in its else branch.
            adapters.flatMap { adapter ->
                adapter.adData.orEmpty().map { unit -> adapter.adNetwork.orEmpty() to unit }
            }
        }
        if (adUnits.isEmpty()) {
            showBackupOrFail(activityScreenName, adDto, bannerView, adError, adCallback, eventListener)
            AdLogger.log("BannerController") { "showBannerFlow | no ad unit" }
            return
        }
        var isShown = false
        // Each call suspends until its result is known, so only one unit loads at a time. The loop
        // stops at the first true, and each try gets a fresh ShowedOnlyAdListener around the same
        // adCallback.
        for ((network, adUnit) in adUnits) {
            if (showWithNetwork(activityScreenName, bannerView, network, adUnit, eventListener, ShowedOnlyAdListener(adCallback))) {
                isShown = true
                break
            }
        }
        if (!isShown) {
            // Reached only after every pair returned false, so failures reported during single
            // tries may precede this backup or failure.
            showBackupOrFail(activityScreenName, adDto, bannerView, adError, adCallback, eventListener)
            AdLogger.log("BannerController") { "showBannerFlow | no network could show ad" }
        }
    }

    fun showBackupOrFail(
        activityScreenName: String,
        adDto: IKSdkProdWidgetDetailDto,
        bannerView: IKWidgetAdViewCore,
        adError: IKAdError,
        adCallback: AdShowCallback2?,
        eventListener: AdEventListener
    ) {
        AdLogger.log("BannerController") { "showBackupOrFail | start" }
        // Only an explicit false turns backup off. A null enableBackup lets the backup run.
        if (adDto.enableBackup == false) {
            adCallback?.onAdShowFail(adError)
            AdLogger.log("BannerController") { "showBackupOrFail | backup disabled in config" }
            return
        }
        val appContext = WeakReference(AppContextHolder.instance?.applicationContext).get()
        if (appContext == null) {
            // Here the failure carries a context-specific code instead of the adError passed in.
            adCallback?.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            AdLogger.log("BannerController") { "showBackupOrFail | NO CONTEXT" }
            return
        }
        // The backup is shown on scope's default dispatcher rather than on the IO
        // dispatcher used elsewhere.
        AdsUtils.launchBlock(scope) {
            // The network is fixed to AD_MOB. showBackupController uses it only when reporting a
            // null controller.
            showBackupController(backupController.value, activityScreenName, bannerView, AdNetwork.AD_MOB, eventListener, adCallback)
        }
    }

    /**
     * Hiển thị quảng cáo Banner với cấu hình flow động
     */
    suspend fun showAdInternal(
        isReload: Boolean,
        adCallback: AdShowCallback2?,
        activityScreenName: String,
        adView: IKWidgetAdViewCore,
        adEventListener: AdEventListener,
        bgrColor: Boolean,
        dto: IKSdkProdWidgetDetailDto
    ) {
        // showAd always passes true. A false here fails at once without reading any config.
        if (!isReload) {
            adCallback?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        AdLogger.log("BannerController") { "showAdInternal | start" }
        // The counter is passed by reference so RetryShowAdListener can read and change it across
        // callbacks. It starts at 1.
        val attemptCount = Ref.IntRef()
        // Example: the first attempt sees element 1, and any later attempts see whatever
        // RetryShowAdListener has set it to.
        attemptCount.element = 1
        // The trailing error is the one reported when the flow stops early: SDK not ready, no
        // context, or backup turned off.
        showBannerFlow(
            activityScreenName,
            adView,
            adEventListener,
            RetryShowAdListener(adCallback, activityScreenName, bgrColor, attemptCount, adView, dto),
            dto,
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
    }

    /** The banner controller, as the show's listener (RetryShowAdListener) names it. */
    val instance: BannerController
        get() = this

    /** The screen's banner load after a show: its adapters' units load into their networks' pools. */
    fun track(listener: AdLoadListener, screen: String) {
        // Runs on IO after refreshing the config.
        AdsUtils.launchOn(scope, Dispatchers.IO) {
            awaitReward()
            // listOfNotNull drops null controllers. If two controllers report the same name, the
            // earlier one in this order wins.
            val controllers = listOfNotNull(mobController, managerController, maxController, fairBidController, ikController)
            // Each adapter loads through the first controller whose adNetworkName equals its
            // adNetwork. Adapters with no match are skipped without any callback.
            getAdapterList(screen)?.forEach { adapter ->
                controllers.firstOrNull { it.adNetworkName() == adapter.adNetwork }?.load(scope, adapter, listener)
            }
        }
    }

    /**
     * One more load-and-show of the screen's banner after a failed show (RetryShowAdListener); the
     * listener hears this try's outcome. autoRefresh is the show's reload option, as showAd sets it.
     */
    fun loadAndShowRectangleBanner(
        screen: String,
        adView: IKWidgetAdViewCore,
        listener: AdShowCallback2?,
        autoRefresh: Boolean,
        itemDetail: IKSdkProdWidgetDetailDto
    ) {
        // Sets the reload option, then runs the flow directly. This bypasses showAdInternal, so no
        // new RetryShowAdListener or counter is made for this try.
        BannerShowOptions().isReload = autoRefresh
        AdsUtils.launchOn(scope, Dispatchers.IO) {
            showBannerFlow(
                screen, adView, AdEventForwarder2(listener), BackupShowCallback(listener), itemDetail,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
        }
    }

    /** The backup's show under the name its load callback (banner2.BannerLoadCallback) calls. */
    internal fun showWithNetwork(
        adNetwork: BackupBannerLoader?,
        placement: String,
        adView: IKWidgetAdViewCore,
        adNetworkName: AdNetwork,
        adEventListener: AdEventListener,
        adCallback: AdShowCallback2?
    ) = showBackupController(adNetwork, placement, adView, adNetworkName, adEventListener, adCallback)

    /**
     * Maps the config's network string to a controller. A null MAX, FairBid or IK controller
     * returns false without touching adCallback. An unknown string reports NO_DATA_TO_LOAD_AD on
     * adCallback, then returns false. Either way the caller's loop moves on to the next pair.
     */
    suspend fun showWithNetwork(
        activityScreenName: String,
        bannerView: IKWidgetAdViewCore,
        network: String,
        adUnit: IKAdUnitDto,
        eventListener: AdEventListener,
        adCallback: AdShowCallback2
    ): Boolean {
        AdLogger.log("BannerController") { "showWithNetwork | start" }
        return when (network) {
            AdNetwork.AD_MOB.value ->
                showWithController(mobController, activityScreenName, bannerView, "", adUnit, eventListener, adCallback)
            AdNetwork.AD_MANAGER.value ->
                showWithController(managerController, activityScreenName, bannerView, "", adUnit, eventListener, adCallback)
            AdNetwork.AD_MAX.value -> {
                val controller = maxController ?: return false
                showWithController(controller, activityScreenName, bannerView, "", adUnit, eventListener, adCallback)
            }
            AdNetwork.AD_FAIR_BID.value -> {
                val controller = fairBidController ?: return false
                showWithController(controller, activityScreenName, bannerView, "", adUnit, eventListener, adCallback)
            }
            AdNetwork.AD_IK.value -> {
                val controller = ikController ?: return false
                showWithController(controller, activityScreenName, bannerView, "", adUnit, eventListener, adCallback)
            }
            else -> {
                adCallback.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                AdLogger.log("BannerController") { "showWithNetwork | unsupported network" }
                false
            }
        }
    }

    suspend fun showWithController(
        controller: BannerNetworkController,
        activityScreenName: String,
        bannerView: IKWidgetAdViewCore,
        position: String,
        adUnit: IKAdUnitDto,
        eventListener: AdEventListener,
        adCallback: AdShowCallback2
    ): Boolean {
        // Chờ kết quả hiển thị được báo về qua callback
        val result = CompletableDeferred<Boolean>()
        // Completing result is left to this callback, which also forwards to adCallback.
        val showCallback = ShowResultCallback(result, adCallback)
        controller.log("showAd load 1")
        // The view's current width and height set the requested size, so a view that is not yet
        // laid out asks for 0 by 0. The load callback gets the show callback, so the show follows
        // the load inside that chain.
        controller.loadAd(
            scope,
            activityScreenName,
            IKSdkViewSize(bannerView.width, bannerView.height),
            adUnit,
            BannerLoadCallback(controller, scope, eventListener, showCallback, bannerView, position, activityScreenName)
        )
        // Suspends until the callback chain completes result. No timeout is applied here.
        return result.await()
    }

    fun showFromController(
        controller: BannerNetworkController,
        activityScreenName: String,
        bannerView: IKWidgetAdViewCore,
        network: AdNetwork,
        eventListener: AdEventListener,
        adCallback: AdShowCallback2?,
        adDto: IKSdkProdWidgetDetailDto,
        job: Job?
    ) {
        // Shows an ad the controller already holds, with no new load. The network parameter is not
        // read.
        AdLogger.log("BannerController") { "showFromController | start" }
        AdLogger.log("BannerController") { "showFromController | show loaded ad" }
        // NetworkShowCallback receives the job, widget config, view and listener, so it can react
        // to this show's outcome.
        controller.showLoadedAd(
            scope,
            activityScreenName,
            bannerView,
            eventListener,
            NetworkShowCallback(adCallback, job, activityScreenName, adDto, bannerView, eventListener)
        )
    }

    internal fun showBackupController(
        controller: BackupBannerLoader?,
        activityScreenName: String,
        bannerView: IKWidgetAdViewCore,
        network: AdNetwork,
        eventListener: AdEventListener,
        adCallback: AdShowCallback2?
    ) {
        AdLogger.log("BannerController") { "showBackupController | start" }
        // With no controller, the pending job is cancelled, and AD_NETWORK_NULL goes to both the
        // event listener (with "unknown" as the unit) and the callback.
        if (controller == null) {
            cancelJob(null)
            val code = IKSdkErrorCode.AD_NETWORK_NULL
            val error = IKAdError(code.code, code.message)
            eventListener.onNetworkError(network.value, activityScreenName, "unknown", error)
            AdLogger.log("BannerController") { "showBackupController | fail | ${error.message}" }
            adCallback?.onAdShowFail(error)
        } else {
            AdLogger.log("BannerController") { "showBackupController | show backup" }
            // The show goes through the backup loader held in backupController, with the caller's
            // callback wrapped in BackupShowCallback.
            backupController.value?.showAd(scope, activityScreenName, bannerView, eventListener, BackupShowCallback(adCallback))
        }
    }

    // ============================== INIT ==============================

    /**
     * Kiểm tra lần lượt các mạng quảng cáo, trả về true nếu có mạng có quảng cáo sẵn sàng
     */
    suspend fun tryNetworks(isReload: Boolean): Boolean {
        // Short-circuits in the order AdMob, Manager, IK, MAX, FairBid and stops at the first
        // ready network. A null controller counts as not ready. Every call gets the same second
        // argument, 8.
        return mobController.isAdReady(isReload, 8) ||
                managerController.isAdReady(isReload, 8) ||
                ikController?.isAdReady(isReload, 8) == true ||
                maxController?.isAdReady(isReload, 8) == true ||
                fairBidController?.isAdReady(isReload, 8) == true
    }

    /**
     * Collects in the order AdMob, Manager, MAX, IK, FairBid, which differs from tryNetworks.
     * Every network appends to the same list, so entries stay grouped by network.
     */
    suspend fun getAdPriorityList(isReload: Boolean): ArrayList<SDKAdPriorityDto> {
        val result = ArrayList<SDKAdPriorityDto>()
        collectPriority(isReload, result, AdNetwork.AD_MOB, 8)
        collectPriority(isReload, result, AdNetwork.AD_MANAGER, 8)
        collectPriority(isReload, result, AdNetwork.AD_MAX, 8)
        collectPriority(isReload, result, AdNetwork.AD_IK, 8)
        collectPriority(isReload, result, AdNetwork.AD_FAIR_BID, 8)
        return result
    }

    // Thêm độ ưu tiên của các quảng cáo đã tải của một mạng, dừng ở quảng cáo đầu tiên không có view
    suspend fun collectPriority(
        isReload: Boolean,
        result: ArrayList<SDKAdPriorityDto>,
        network: AdNetwork,
        limit: Int
    ) {
        // Any network outside these five contributes nothing.
        val ads = when (network) {
            AdNetwork.AD_MOB -> mobController.getLoadedAds(isReload, limit)
            AdNetwork.AD_MANAGER -> managerController.getLoadedAds(isReload, limit)
            AdNetwork.AD_MAX -> maxController?.getLoadedAds(isReload, limit) ?: emptyList()
            AdNetwork.AD_IK -> ikController?.getLoadedAds(isReload, limit) ?: emptyList()
            AdNetwork.AD_FAIR_BID -> fairBidController?.getLoadedAds(isReload, limit) ?: emptyList()
            else -> emptyList()
        }
        for (item in ads) {
            // runCatching turns a failed cast, or a null item, into null. The scan of this network
            // then stops, and earlier entries are kept.
            val ad = runCatching { item as IKSdkBaseLoadedAd }.getOrNull() ?: break
            // Example: loaded ads [ad1 with a view, ad2 without, ad3 with] add only ad1, because
            // ad2 ends the scan.
            if (ad.loadedAd as ViewGroup? == null) break
            result.add(SDKAdPriorityDto(network.value, ad.adPriority, ad.showPriority))
        }
    }

    // Lấy cấu hình banner, nếu chưa có thì thử lại tối đa 2 lần, mỗi lần cách 1 giây
    override suspend fun awaitReward(): IKSdkBaseDto? {
        // Timeline: if the first read finds a config, it returns at once. Otherwise it waits 1 s
        // and reads again. If the config is still missing, it waits another 1 s for a third read.
        // So it makes at most three reads over about two seconds. A null read keeps the previous
        // configDto, so an earlier config is returned as is when the repository has none.
        AdDataRepository.getInstance()?.getBanner()?.let { configDto = it }
        if (configDto == null) {
            delay(1000L)
            AdDataRepository.getInstance()?.getBanner()?.let { configDto = it }
        }
        if (configDto != null) return configDto
        delay(1000L)
        // If no repository instance is available, the current configDto, null at this point, is
        // returned.
        val repository = AdDataRepository.getInstance() ?: return configDto
        repository.getBanner()?.let { configDto = it }
        return configDto
    }

    /**
     * Config loading is delegated to BannerConfigLoader.
     */
    override suspend fun fetchRewardConfig(): Any? = BannerConfigLoader.loadBannerConfig()

    /** The banner's backup adapter (BackupBannerLoader), which its load-and-show backup (banner2.loadBannerAd) loads. */
    override suspend fun getBackupAdapter(): IKAdapterDto? = BackupBannerLoader.load()

    /** The banner config the backup load checks: while it is there and the hyper timer runs, the hyper unit serves. */
    override val hyperConfig: Any?
        get() = configDto

    /**
     * Exposes each network controller to the base releaser as an AdLoader2. The IK controller
     * fills the fallback slot.
     */
    override fun getFairBidAdapter(): AdLoader2? = fairBidController
    override fun getManagerAdapter(): AdLoader2? = managerController
    override fun getFallbackAdapter(): AdLoader2? = ikController
    override fun getMaxAdapter(): AdLoader2? = maxController
    override fun getAdMobAdapter(): AdLoader2? = mobController
}
