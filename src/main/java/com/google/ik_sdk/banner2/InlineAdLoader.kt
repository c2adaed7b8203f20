package com.google.ik_sdk.banner2

import android.content.Context
import com.google.ik_sdk.admanager.AdManagerCollapseBannerLoader
import com.google.ik_sdk.admob.AdMobCollapseBannerLoader
import com.google.ik_sdk.ads3.AdConfigHolder
import com.google.ik_sdk.ads3.FetchBannerCollapseAdapterTask
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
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

/**
 * Shared loader for the collapsible banner format. Only AdMob and Ad Manager loaders are wired;
 * every other network returns null.
 */
internal object InlineAdLoader : AdHolderReleaser() {

    /**
     * Lazy, so a network loader is built only when it is first selected.
     */
    internal val adMobBannerLoader by lazy {
        AdMobCollapseBannerLoader()
    }

    internal val adManagerBannerLoader by lazy {
        AdManagerCollapseBannerLoader()
    }

    override val format: IKAdFormat = IKAdFormat.BANNER_COLLAPSE

    override fun maxLoader(): AdLoader2? = null

    override fun adManagerLoader(): AdLoader2 = adManagerBannerLoader

    override fun adMobLoader(): AdLoader2 = adMobBannerLoader

    override fun ironSourceLoader(): AdLoader2? = null

    override fun fairBidLoader(): AdLoader2? = null

    // Retries up to two more times, one second apart, while no config is known yet.
    override suspend fun fetchBannerCollapse(): IKSdkBannerCollapseDto? {
        var data = AdDataRepository.getInstance()?.getBannerCollapse()
        if (data != null) {
            bannerCollapseDto = data
        }
        // A config stored by an earlier call stays when the repository returns null, so no wait
        // happens then.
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
        // Waits about two seconds at most. Returns null only if all three reads were empty and
        // nothing was stored before.
        return bannerCollapseDto
    }

    // Suspends until the proxy listener completes the result.
    suspend fun loadBannerCollapse(
        context: Context,
        model: IKAdUnitDto,
        adapter: IKSdkProdWidgetDetailDto,
        provider: AdNetworkLoader,
        manager: AdEventLogger,
        loader: DelegatingAdListener,
        core: IKWidgetAdViewCore,
        listener: String
    ): Boolean {
        val shown = CompletableDeferred<Boolean>()
        val proxy = ShowStateListener2(shown, loader)
        provider.loadAndShow(context, model, adapter, core, listener, manager, proxy)
        // There is no timeout. If the provider never reports through the proxy, the caller stays
        // suspended.
        return shown.await()
    }

    override suspend fun fetchAdapter(): IKAdapterDto? {
        val bean = AdConfigHolder.firstAdapter
        // Runs the task on the IO dispatcher and suspends the caller until it returns.
        return withContext(Dispatchers.IO, FetchBannerCollapseAdapterTask())
    }

    fun showBannerCollapse(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        callback: AdShowCallback2?
    ) {
        AdLogger.log("IKBannerCollapseC", ShowAdsCollapseLogLambda)
        // The log line is written on the calling thread. The tracker work is handed to adScope on
        // the main dispatcher.
        AdsUtils.launchOn(adScope, Dispatchers.Main, AdEventTracker(callback, adView, itemAds, screen))
    }
}
