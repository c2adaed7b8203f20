/*
 * Loading trims and checks the unit, then on the main thread builds an AdView, a
 * CollapsibleBannerCallback kept in a Ref holder, and a BannerAdListener2 that reads that holder,
 * and sends a request carrying the collapsible extras. Success and failure reach the widget, the
 * event listener and the optional show listener through those objects, not through a return value.
 * createPaidEventListener sends each paid event to both AdTracker and Adjust.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.banner2.AdNetworkLoader
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AdMob's collapsible banner (the collapse controller's AdMob loader, as AdFactoryImpl is Ad
 * Manager's): loads a unit's AdView with the collapsible extras and shows it in the widget once it
 * loads (CollapsibleBannerCallback); it keeps no pool.
 */
class ServiceImpl : AdNetworkLoader(AdNetwork.AD_MOB) {
    override val placementName = "banner_collapse"

    /** A collapsible banner is loaded only to be shown at once, never into the pool. */
    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
    }

    override suspend fun loadCoreAd(
        context: Context,
        adUnit: IKAdUnitDto,
        widget: IKSdkProdWidgetDetailDto,
        adViewCore: IKWidgetAdViewCore,
        screen: String,
        adsListener: AdEventListener,
        showAdListener: AdShowCallback2?
    ) {
        log("loadCoreAd pre start")
        // An id that is null, empty or only spaces is refused with UNIT_AD_NOT_VALID; with no show
        // listener, the refusal is only logged.
        val unit = adUnit.adUnitId?.trim()
        if (unit.isNullOrBlank()) {
            showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            log("loadCoreAd unit empty")
            return
        }
        log("loadCoreAd start")
        // Passed to the callback as the start time of this load.
        val loadStartTime = System.currentTimeMillis()
        // Built from getAdType; for example, a type "x" gives load_collapsible_x.
        val scriptName = "load_collapsible_${getAdType()}"
        // The uuid holder starts empty and is shared by both listener objects, and the callback
        // holder lets BannerAdListener2 reach the callback made below.
        val uuidHolder = Ref.ObjectRef<String?>()
        val callbackHolder = Ref.ObjectRef<AdLoadCallback2?>()
        withContext(Dispatchers.Main) {
            val adView = AdView(context)
            // The size comes from getAdSize with no view size and no widget key.
            adView.setAdSize(getAdSize(context, null, null))
            adView.setAdUnitId(unit)
            callbackHolder.element = CollapsibleBannerCallback(
                AtomicBoolean(false), unit, adView, adUnit, this@ServiceImpl, screen, uuidHolder, showAdListener,
                adsListener, scriptName, loadStartTime, adViewCore
            )
            // The listener is set before loadAd, so it is in place for every load event; each load
            // also gets its own fresh AtomicBoolean in the callback.
            adView.setAdListener(BannerAdListener2(this@ServiceImpl, callbackHolder, adView, adsListener, screen, scriptName, uuidHolder, showAdListener))
            // Only "top" anchors the banner to the top; each request gets its own id.
            val extras = Bundle()
            extras.putString("collapsible", if (widget.collapsePosition == "top") "top" else "bottom")
            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            // The extras reach AdMob only through the AdMobAdapter network-extras bundle; no other
            // request options are set.
            adView.loadAd(AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build())
        }
    }

    /** Reports a shown banner's paid event to the tracker and Adjust. */
    fun createPaidEventListener(adView: AdView, placement: String) = OnPaidEventListener { adValue ->
        val adUnitId = adView.adUnitId ?: "unknown"
        // Micros become currency units, so 500000 is 0.5; the adapter name is always logged as
        // unknown here.
        AdTracker.trackPaidAdImpression(
            adValue.valueMicros / 1000000.0, adNetworkName(), adValue.currencyCode, adUnitId, "unknown",
            "banner_collapse", "", placement
        )
        // The same value goes to Adjust as admob_sdk revenue, with the fixed placement
        // banner_collapse and the view's unit id.
        val revenue = AdjustAdRevenue("admob_sdk")
        revenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        revenue.setAdRevenuePlacement("banner_collapse")
        revenue.setAdRevenueUnit(adUnitId)
        Adjust.trackAdRevenue(revenue)
    }

    companion object {
        /**
         * Logs the message as an error under the loader's own tag; the lambda just returns the
         * given text.
         */
        fun logFailure(loader: ServiceImpl, message: String) = AdLogger.logError(loader.logTag) { message }
    }
}
