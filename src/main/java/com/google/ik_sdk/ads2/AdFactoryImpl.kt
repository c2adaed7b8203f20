/*
 * Loads a collapsible Ad Manager banner for a widget and reports its paid revenue. The widget
 * overload of loadCoreAd checks the unit id and builds an AdManagerAdView sized by getAdSize. It
 * adds collapsible network extras to the request, then wires up a GetCustomNclContinuation
 * callback and a BannerLoadListener, which share statusRef and the callback ref, before loading on
 * the main thread. The log helpers report elapsed time from a start time in milliseconds.
 * paidEventListener gives a listener that sends each paid value to AdTracker and Adjust.
 */
package com.google.ik_sdk.ads2

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.banner2.AdNetworkLoader
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class AdFactoryImpl : AdNetworkLoader(AdNetwork.AD_MANAGER) {
    override val placementName = "banner_collapse"

    fun validateAdReady(
        adReady: IKSdkBaseLoadedAd,
        adsListener: AdEventListener,
        scriptName: String,
        screen: String,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowCallback2
    ) {
    }

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        context: Context,
        adUnit: IKAdUnitDto,
        screen: String,
        scriptName: String,
        position: Int,
        viewSize: IKSdkViewSize,
        isPreload: Boolean,
        callback: AdLoadCallback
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
        // Tag built from getAdType() and handed to both the continuation and the listener.
        val configTag = "load_collapsible_${getAdType()}"
        logMessage("loadCoreAd pre start")
        // The id is trimmed, so an id of only spaces counts as blank. On null or blank, the show
        // listener, if there is one, gets UNIT_AD_NOT_VALID and nothing is loaded.
        val unit = adUnit.adUnitId?.trim()
        if (unit.isNullOrBlank()) {
            showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            logMessage("loadCoreAd unit empty")
            return
        }
        logMessage("loadCoreAd start")

        // Wall-clock start of this load, handed to the continuation.
        val loadingStartMs = System.currentTimeMillis()
        val adContext = withContext(Dispatchers.Default) {
            context
        }

        val adView2 = AdManagerAdView(adContext)
        adView2.setAdSize(getAdSize(adContext, null, null))
        adView2.adUnitId = unit

        val builder = AdManagerAdRequest.Builder()
        // Any exception while building the extras is dropped, so the request still goes out,
        // possibly without the collapsible extras.
        runCatching {
            val bundle = Bundle()
            // Only the exact string "top" gives a top collapse; any other value, null included,
            // gives "bottom".
            if (widget.collapsePosition == "top") {
                bundle.putString("collapsible", "top")
            } else {
                bundle.putString("collapsible", "bottom")
            }
            // A fresh random id is generated for every request.
            bundle.putString("collapsible_request_id", UUID.randomUUID().toString())
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        }

        // The status text starts empty and is shared by the continuation and the listener; the
        // fired flag starts false and goes only to the continuation.
        val statusRef = Ref.ObjectRef<String>()
        statusRef.element = ""
        val fired = AtomicBoolean(false)

        // Held in a ref so the listener works with whatever callback the ref holds when the SDK
        // reports back.
        val callbackRef = Ref.ObjectRef<AdLoadCallback2?>()
        callbackRef.element = GetCustomNclContinuation(
            fired,
            unit,
            adView2,
            adUnit,
            this,
            screen,
            showAdListener,
            statusRef,
            adsListener,
            configTag,
            loadingStartMs,
            adViewCore
        )

        adView2.setAdListener(BannerLoadListener(
            this,
            callbackRef,
            adView2,
            adsListener,
            screen,
            configTag,
            statusRef
        ))

        // The Mobile Ads SDK expects loadAd on the main thread. This function returns once the
        // request is issued, and results arrive later through the listener.
        withContext(Dispatchers.Main) {
            adView2.loadAd(builder.build())
        }
    }

    fun validateCollapseArgs(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: AdEventListener,
        showAdListener: AdShowCallback2
    ) {
    }

    /** Logs a collapsible banner's load: its unit, priority, time taken and the shown ad's uuid. */
    fun logLoadSuccess(startTime: Long, priority: Int, adName: String, adUnitId: String, uuid: String) {
        logMessage("loadCoreAd $adName $adUnitId priority $priority loaded after ${System.currentTimeMillis() - startTime} ms, uuid $uuid")
    }

    /** Logs a collapsible banner's failed load: its unit, priority, time taken and the error. */
    fun logLoadFail(startTime: Long, priority: Int, adName: String, adUnitId: String, message: String?, code: String) {
        logMessage("loadCoreAd $adName $adUnitId priority $priority fail after ${System.currentTimeMillis() - startTime} ms: $code $message")
    }

    /**
     * The returned listener captures adView and screen; with a null view, the unit and adapter are
     * reported as "unknown".
     */
    fun paidEventListener(adView: AdManagerAdView?, screen: String): OnPaidEventListener =
        OnPaidEventListener { adValue ->
            trackAdRevenue(adValue, adView, screen)
        }

    private fun trackAdRevenue(
        adValue: AdValue,
        adView: AdManagerAdView?,
        screen: String
    ) {
        // Revenue in currency units: a valueMicros of 1,250,000 becomes 1.25, and the same figure
        // goes to both trackers.
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        adjustAdRevenue.setRevenue(
            adValue.valueMicros / 1000000.0,
            adValue.currencyCode
        )
        // Falls back to "unknown" when the view, its unit id or its response info is null.
        AdTracker.trackPaidAdImpression(
            adValue.valueMicros / 1000000.0,
            adNetworkName(),
            adValue.currencyCode,
            adView?.adUnitId ?: "unknown",
            adView?.responseInfo?.mediationAdapterClassName ?: "unknown",
            "banner_collapse",
            "",
            screen
        )
        // Placement and unit must be set before trackAdRevenue, which sends what the object holds
        // at that moment.
        adjustAdRevenue.setAdRevenuePlacement("banner_collapse")
        adjustAdRevenue.setAdRevenueUnit(adView?.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(adjustAdRevenue)
    }
}
