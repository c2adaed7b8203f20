/*
 * Serves the collapsible banner format. It reports BANNER_COLLAPSE to its AdHolderReleaser base,
 * offers only the AdMob and Ad Manager loaders, and keeps the last collapse config in
 * bannerCollapseDto. awaitReward fills that config and BannerCollapseShowCoroutine2 reads it. Both
 * show entry points log and launch their work on the main dispatcher in the inherited scope, while
 * loadBannerCollapse suspends until a proxy listener decides whether the ad was shown.
 */
package com.google.ik_sdk.banner2

import android.content.Context
import app.ads.AppContextHolder
import com.google.ik_sdk.ads3.BannerCollapseConfigLoader
import com.google.ik_sdk.ads3.AdConfigHolder
import com.google.ik_sdk.ads3.fetchBannerCollapseAdapterTask
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal object InlineAdLoader : AdHolderReleaser() {

    /**
     * Both loaders are built on first access, whether that comes from a getter below or from the
     * backup coroutine.
     */
    internal val adMobBannerLoader by lazy(TaskFactory)

    internal val adManagerBannerLoader by lazy(ControllerFactory)

    /** The collapse banner config last read from the SDK's store. */
    var bannerCollapseDto: IKSdkBannerCollapseDto? = null

    override fun getAdFormat(): IKAdFormat = IKAdFormat.BANNER_COLLAPSE

    /**
     * Max, fallback and FairBid adapters return null, so this format has no loader for those
     * slots.
     */
    override fun getMaxAdapter(): AdLoader2? = null

    override fun getManagerAdapter(): AdLoader2 = adManagerBannerLoader

    override fun getAdMobAdapter(): AdLoader2 = adMobBannerLoader

    override fun getFallbackAdapter(): AdLoader2? = null

    override fun getFairBidAdapter(): AdLoader2? = null

    /**
     * Delegates straight to BannerCollapseConfigLoader, with no caching here.
     */
    override suspend fun fetchRewardConfig(): Any? = BannerCollapseConfigLoader.load()

    // Retries up to two more times, one second apart, while no config is known yet.
    override suspend fun awaitReward(): IKSdkBannerCollapseDto? {
        // A missing repository instance counts the same as having no data.
        var data = AdDataRepository.getInstance()?.getBannerCollapse()
        if (data != null) {
            bannerCollapseDto = data
        }
        // This wait runs only when nothing is cached, so a config cached by an earlier call
        // returns at once, even if the repository now yields null. The worst case takes about two
        // seconds before returning null.
        if (bannerCollapseDto == null) {
            delay(1000)
            data = AdDataRepository.getInstance()?.getBannerCollapse()
            if (data != null) {
                bannerCollapseDto = data
            }
        }
        if (bannerCollapseDto == null) {
            delay(1000)
            data = AdDataRepository.getInstance()?.getBannerCollapse()
            if (data != null) {
                bannerCollapseDto = data
            }
        }
        return bannerCollapseDto
    }

    // Suspends until the proxy listener completes the result.
    suspend fun loadBannerCollapse(
        context: Context,
        adUnit: IKAdUnitDto,
        widgetDto: IKSdkProdWidgetDetailDto,
        adLoaderNetWork: AdNetworkLoader,
        showCallback: AdEventListener,
        loadParams: DelegatingAdListener,
        adViewCore: IKWidgetAdViewCore,
        screenId: String
    ): Boolean {
        // The deferred is the only link between the callback-based loader and this suspending
        // call.
        val shown = CompletableDeferred<Boolean>()
        // ShowStateListener2 gets loadParams so the caller's listener still hears events while the
        // proxy completes shown.
        val proxy = ShowStateListener2(shown, loadParams)
        adLoaderNetWork.loadAndShow(context, adUnit, widgetDto, adViewCore, screenId, showCallback, proxy)
        // The returned Boolean is whatever value the proxy completes the deferred with.
        return shown.await()
    }

    suspend fun fetchAdapter(): IKAdapterDto? {
        val bean = AdConfigHolder.firstAdapter
        // The adapter lookup runs on the IO dispatcher, and the caller resumes on its own
        // dispatcher with the result, which can be null.
        return withContext(Dispatchers.IO) { fetchBannerCollapseAdapterTask() }
    }

    fun showBannerCollapse(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        callback: AdShowCallback2?
    ) {
        AdLogger.log("IKBannerCollapseC", ShowAdsCollapseLogLambda)
        // Main is used because the coroutine works with the widget view.
        AdsUtils.launchOn(scope, Dispatchers.Main) { BannerCollapseShowCoroutine(callback, adView, itemAds, screen).run() }
    }

    /**
     * Shows the backup collapse banner in the widget (BannerCollapseShowCoroutine2); without a
     * context the listener hears the error.
     */
    fun showBackupAd(
        screen: String,
        widget: IKSdkProdWidgetDetailDto,
        adView: IKWidgetAdViewCore,
        error: IKAdError,
        listener: AdShowCallback2?,
        events: AdEventListener
    ) {
        // Only the application context is taken, so the launched coroutine holds no Activity.
        val context = AppContextHolder.instance?.applicationContext
        if (context == null) {
            listener?.onAdShowFail(error)
            return
        }
        // Launching returns at once; the outcome reaches the caller only through listener.
        AdsUtils.launchOn(scope, Dispatchers.Main, BannerCollapseShowCoroutine2(context, error, widget, events, listener, adView, screen))
    }
}
