package com.google.ik_sdk.nativead

import app.ads.AppContextHolder
import com.google.ik_sdk.ads2.AdManagerCoreLoader
import com.google.ik_sdk.ads3.loadNativeFullScreenTask
import com.google.ik_sdk.ads4.AdRepository
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.PreloadCoroutine
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.invertedFlagSuspend
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.util.initAdapter
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal object NativeFullScreenController : AdHolderReleaser() {
    val instance: NativeFullScreenController
        get() = this

    /** The full-screen native config, as last read from the SDK's repository. */
    @Volatile
    var adConfigDto: IKSdkBaseDto? = null

    internal val adMobSource: AdRepository by lazy {
        AdRepository()
    }

    internal val adManagerSource: AdManagerCoreLoader by lazy { AdManagerCoreLoader() }

    /** Held while a load-and-show picks and shows a loaded ad, so two shows never take the same one. */
    val showLock = Mutex()

    internal val fullFormat = IKAdFormat.NATIVE_FULL

    override fun getMaxAdapter(): AdLoader2? = null

    override fun getAdMobAdapter(): AdLoader2 = adMobSource

    /** Loads the full-screen native config into the SDK's store (ads3's loadNativeFullScreenTask). */
    override suspend fun fetchRewardConfig() = loadNativeFullScreenTask()

    override fun getManagerAdapter(): AdLoader2 = adManagerSource
    override fun getAdFormat(): IKAdFormat = fullFormat
    override fun getFairBidAdapter(): AdLoader2? = null
    override fun getFallbackAdapter(): AdLoader2? = null

    /** The adapters that serve a screen's full-screen native ad: the config's adapters. */
    fun loadAdapters(placement: String): List<IKAdapterDto>? = adConfigDto?.adapters

    /**
     * Đọc [com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto] từ repository,
     * nếu chưa có thì đợi 1 giây rồi đọc lại, tối đa hai lần.
     */
    override suspend fun awaitReward(): IKSdkBaseDto? {
        AdDataRepository.getInstance()?.getNativeFullScreen()?.let { adConfigDto = it }
        // The repository is read up to three times with a one-second pause before each retry, so a
        // missing config costs about two seconds before returning null.
        if (adConfigDto == null) {
            delay(1000L)
            AdDataRepository.getInstance()?.getNativeFullScreen()?.let { adConfigDto = it }
        }
        if (adConfigDto != null) return adConfigDto
        delay(1000L)
        // If the repository instance is still unavailable after the second wait, whatever is
        // cached in adConfigDto is returned, which may be a value from an earlier call.
        val dataGeter = AdDataRepository.getInstance() ?: return adConfigDto
        dataGeter.getNativeFullScreen()?.let { adConfigDto = it }
        return adConfigDto
    }

    /**
     * The splash's preload of the full-screen native: the config's preload adapters load in turn
     * (PreloadCoroutine) until one has an ad; a premium user's preload stops at the gate.
     */
    suspend fun preload(listener: AdLoadListener) {
        if (!invertedFlagSuspend()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        val adapters = awaitReward()?.adapters
        if (adapters.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        } else if (PreloadCoroutine(adapters.iterator(), scope)) {
            listener.onAdLoaded()
        } else {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        }
    }

    // ─── Show ─────────────────────────────────────────────────────────────────

    /**
     * The widget's full-screen native show (IKWidgetAdViewCore.nativeFullShow), run on this
     * controller's scope: a loaded ad (loadAndShowAdFlow) or, when none is valid, the screen's
     * adapters loaded in turn (NoValidAdsFallbackCoroutine); without an ad the listener hears
     * NOT_VALID_ADS_TO_SHOW.
     */
    fun showNativeFS(
        screen: String,
        lifecycleOwner: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        prodFull: IKSdkProdWidgetDetailDto,
        adListener: AdShowCallback2,
    ) {
        val events = AdEventForwarder2(adListener)
        val noValidAds = object : AdShowCallback2 by adListener {
            override fun onAdShowFail(error: IKAdError) {
                AdsUtils.launchBlock(scope) {
                    NoValidAdsFallbackCoroutine(screen, lifecycleOwner, adLayout, events, prodFull, adListener, adListener)()
                }
            }
        }
        AdsUtils.launchBlock(scope) {
            loadAndShowAdFlow(noValidAds, scope, screen, lifecycleOwner, adLayout, events, NativeAdListenerForwarder(adListener))
        }
    }

    /**
     * Kiểm tra điều kiện hiển thị rồi lần lượt thử hiển thị full-screen ad
     * theo danh sách adapter của placement.
     */
    suspend fun showWidgetAd(
        placement: String,
        activity: IKWidgetAdViewCore,
        loadingLayout: IkmWidgetAdLayout,
        reportCallback: AdEventListener,
        showCallbackWrapper: AdShowCallback2?,
        errorNoData: IKAdError
    ) {
        if (!invertedFlagSuspend()) {
            showCallbackWrapper?.onAdShowFail(errorNoData)
            return
        }
        // Wrapping in a WeakReference and calling get() at once yields the same application
        // context or null; only null matters here.
        val context = WeakReference(AppContextHolder.instance?.applicationContext).get()
        if (context == null) {
            showCallbackWrapper?.onAdShowFail(errorNoData)
            return
        }
        val dto = awaitReward()
        // Both a missing config and one with an empty adapter list are treated as no data.
        if (dto?.adapters.isNullOrEmpty()) {
            showCallbackWrapper?.onAdShowFail(errorNoData)
            return
        }
        val adapters = loadAdapters(placement)
        if (adapters.isNullOrEmpty()) {
            showCallbackWrapper?.onAdShowFail(errorNoData)
        } else {
            val iterator = adapters.iterator()
            withContext(Dispatchers.Default) {
                // Thử từng network theo thứ tự adapter cho đến khi hiển thị được
                var shown = false
                while (!shown && iterator.hasNext()) {
                    val adapter = iterator.next()
                    // Adapters whose network value matches no AdNetwork entry are skipped rather
                    // than failing the whole show.
                    val network = AdNetwork.values().firstOrNull { it.value == adapter.adNetwork } ?: continue
                    shown = showFullScreenAd(
                        if (network == AdNetwork.AD_MOB) adMobSource else adManagerSource,
                        placement,
                        activity,
                        loadingLayout,
                        network,
                        reportCallback,
                        ShowListenerForwarder(showCallbackWrapper),
                    )
                }
                // Failure is reported once, only after every adapter has been tried, and with
                // NO_DATA_TO_LOAD_AD instead of the caller's errorNoData.
                if (!shown) {
                    showCallbackWrapper?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                }
            }
        }
    }

    /**
     * Tìm adapter theo networkKey, tải quảng cáo đơn rồi hiển thị full-screen ad;
     * trả về kết quả hiển thị.
     */
    suspend fun showFullScreenAd(
        nativeAdView: NativeAdPresenter?,
        adUnit: String,
        activity: IKWidgetAdViewCore,
        loadingLayout: IkmWidgetAdLayout,
        networkKey: AdNetwork,
        reloadCtx: AdEventListener,
        reportCallback: ShowListenerForwarder?
    ): Boolean {
        // Completed by ShowResultCallback once the load-and-show finishes; await() suspends until
        // then, so a callback that never fires leaves this call suspended.
        val result = CompletableDeferred<Boolean>()
        AdLogger.log("IKNativeController_", LoadAndShowNetworkLog)

        if (nativeAdView == null) {
            val code = IKSdkErrorCode.AD_NETWORK_NULL
            val error = IKAdError(code.code, code.message)
            reloadCtx.onNetworkError(networkKey.value, adUnit, "unknown", error)
            AdLogger.log("IKNativeController_", LoadAndShowNetworkFailLog(error))
            return false
        }

        // Adapters are looked up again by placement here, so the first adapter for this network
        // wins even if several exist.
        val adUnitData = loadAdapters(adUnit)?.firstOrNull { it.adNetwork == networkKey.value }
        // A disabled adapter is reported through reportCallback, whereas a null presenter above is
        // reported through reloadCtx.
        if (adUnitData == null || !adUnitData.enable) {
            val error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            reportCallback?.onAdShowFail(error)
            AdLogger.log("IKNativeController_", AdShowFailNullDataLog)
            return false
        }

        initAdapter(adUnitData)
        nativeAdView.logMessage("showAd load 1")
        // The adapter's units load into the presenter's pool; a loaded ad then shows in the view.
        val network = Ref.ObjectRef<AdNetwork>().apply { element = networkKey }
        nativeAdView.load(
            scope,
            adUnitData,
            NativeLoadCallback(ShowResultCallback(result, reportCallback), nativeAdView, adUnit, activity, loadingLayout, network, reloadCtx),
        )
        return result.await()
    }

    suspend fun loadAdsForNetwork(
        isPreload: Boolean,
        bucket: ArrayList<IKSdkBaseLoadedAd>,
        network: AdNetwork,
        size: Int,
    ) {
        val list =
            when (network) {
                AdNetwork.AD_MOB -> AdLoader2.loadedAds(size, adMobSource, isPreload)
                AdNetwork.AD_MANAGER ->
                    AdLoader2.loadedAds(size, adManagerSource, isPreload)

                else -> emptyList()
            }

        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = runCatching { iterator.next() }.getOrNull()
            // The loop stops at the first null item or item without a loaded ad, so any ads after
            // it in the list are dropped, not skipped.
            if (item == null || item.loadedAd == null) {
                return
            }
            bucket.add(item)
        }
    }

    suspend fun loadFromAllNetworks(): ArrayList<IKSdkBaseLoadedAd> {
        val finalList = arrayListOf<IKSdkBaseLoadedAd>()
        // Networks are loaded in this order, so ad-mob results come first in the returned list; up
        // to 8 are requested from each.
        loadAdsForNetwork(false, finalList, AdNetwork.AD_MOB, 8)
        loadAdsForNetwork(false, finalList, AdNetwork.AD_MANAGER, 8)
        // AD_MAX falls into the else branch of loadAdsForNetwork and adds nothing.
        loadAdsForNetwork(false, finalList, AdNetwork.AD_MAX, 8)
        return finalList
    }

}
