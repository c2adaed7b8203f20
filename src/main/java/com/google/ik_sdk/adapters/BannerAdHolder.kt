/*
 * Loads AppLovin MAX app open ads on top of OpenAdAdapter and reports their revenue. loadAd gates
 * the base load on the shared AppLovinHelper.initialized flag. loadCoreAd checks readiness, the
 * unit id and the current cached ad before it creates a MaxAppOpenAd, whose MaxAppOpenListener
 * reports back through Ref holders shared with this method. At show time, BannerShowAction
 * attaches createRevenueListener, which sends each paid impression to Adjust and AdTracker.
 */
package com.google.ik_sdk.adapters

import android.content.Context
import app.ads.AppContextHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.callback.AdListener2
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.ad2.OpenAdAdapter
import com.google.ik_sdk.util.AdsUtils.launchBlock
import com.google.ik_sdk.analytics.AdTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * App open ad adapter for AppLovin MAX.
 */
class BannerAdHolder : OpenAdAdapter(AdNetwork.AD_MAX) {

    /**
     * Set by BannerShowAction to the shown cache item's listener just before showAd; each show
     * replaces the previous value.
     */
    var listener: AdListener2? = null

    /**
     * Builds one Adjust revenue event per paid impression, in USD with placement "open", then
     * reports the same revenue to AdTracker with the given screen.
     */
    private fun trackRevenue(screen: String, ad: MaxAd) {
        val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
        adjustAdRevenue.setRevenue(ad.revenue, "USD")
        adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
        adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
        adjustAdRevenue.setAdRevenuePlacement("open")

        // The unit id set last is the one sent, so a null id reaches Adjust as "unknown".
        adjustAdRevenue.setAdRevenueUnit(ad.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(adjustAdRevenue)

        // The network name passed here is the adapter's own; the mediated network from the MaxAd
        // goes in as a separate argument and falls back to "unknown".
        AdTracker.trackPaidAdImpression(
            ad.revenue,
            adNetworkName(),
            "USD",
            ad.adUnitId,
            ad.networkName ?: "unknown",
            "open",
            "",
            screen
        )
    }

    /**
     * Binds the screen name into the listener, so each revenue event is tagged with the screen
     * where the ad was shown.
     */
    fun createRevenueListener(s : String): MaxAdRevenueListener = MaxAdRevenueListener { trackRevenue(s, it) }


    override fun loadAd(
        coroutineScope: CoroutineScope,
        context: Context,
        dto: IKAdapterDto,
        j_: AdLoadListener
    ) {
        // When AppLovin is not ready, the load waits 2 s and then a further 1 s if needed, then
        // proceeds anyway. It starts at most 3 s late; a unit asked before MAX has started fails
        // with NETWORK_NOT_INITIALIZED (loadCoreAd).
        if (!AppLovinHelper.initialized) {
            // The wait runs in coroutineScope, so loadAd returns at once; if that scope is
            // cancelled during a delay, the base load never runs.
            launchBlock(coroutineScope) {
                kotlinx.coroutines.delay(2000)
                if (AppLovinHelper.initialized) {
                    super.loadAd(coroutineScope, context, dto, j_)
                } else {
                    kotlinx.coroutines.delay(1000)
                    super.loadAd(coroutineScope, context, dto, j_)
                }
            }
        } else {
            super.loadAd(coroutineScope, context, dto, j_)
        }
    }

    /** The base load with the application's context, which delayedShow runs once MAX is ready. */
    fun callSuperLoad(coroutineScope: CoroutineScope, dto: IKAdapterDto, listener: AdLoadListener) {
        // Without an application context, the listener gets CONTEXT_NOT_VALID and no load starts.
        val context = AppContextHolder.instance
            ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        super.loadAd(coroutineScope, context, dto, listener)
    }

    /**
     * Every early exit is reported to callback.onAdError with its own error code before returning;
     * otherwise one MaxAppOpenAd load starts and the result holder is handed to
     * AdResultHandler.handle.
     */
    @Suppress("LABEL_NAME_CLASH")
    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        adUnit: IKAdUnitDto,
        placement: String,
        screen: String,
        index: Int,
        size: IKSdkViewSize,
        flag: Boolean,
        callback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")
        // The served SDK cannot build an ad before MAX has started: the load ends here.
        if (!AppLovinHelper.initialized) {
            callback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            return
        }

        // Trimming first means a unit id made only of spaces is rejected as UNIT_AD_NOT_VALID, and
        // the MAX ad receives the trimmed id.
        val unit = adUnit.adUnitId?.trim()
        if (unit == null || unit.isBlank()) {
            callback.onAdError(this@BannerAdHolder.adNetworkName(), IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logMessage("loadCoreAd unit empty")
            return
        }

        // A null priority or cache size becomes 0. For example, a unit with neither set calls
        // checkCurrentAd(0, 0, 4), and the 4 matches the value BannerShowAction passes to
        // getReadyAd.
        val max = adUnit.adPriority ?: 0
        val size = adUnit.cacheSize ?: 0
        val hasAd = checkCurrentAd(max, size, 4)
        // A usable current ad ends the load with READY_CURRENT_AD, so no second MaxAppOpenAd is
        // created.
        if(hasAd){
            callback.onAdError(this@BannerAdHolder.adNetworkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logMessage("loadCoreAd an ad ready")
            return
        }

        logMessage("loadCoreAd start")
        // The handler is held in a Ref so that MaxAppOpenListener and the handle call below see
        // the same AdResultHandler instance.
        val result = Ref.ObjectRef<AdResultHandler?>()
        result.element = AdResultHandler(adNetworkName(), adUnit, callback)
        // Shared with the listener, which fills it in once loading completes
        val loadedAd = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        // A new MaxAppOpenAd is made for every load that passes the checks, and it is bound to the
        // context passed in.
        val openAd = MaxAppOpenAd(unit, context)
        openAd.setListener(
            MaxAppOpenListener(
                this@BannerAdHolder,
                loadedAd,
                index,
                openAd,
                adUnit,
                result,
                coroutineScope,
                placement
            )
        )
        // MAX loads asynchronously and reports through the listener, so handle below runs before
        // the load has finished.
        openAd.loadAd()
        result.element?.handle(this@BannerAdHolder, placement)
    }
}
