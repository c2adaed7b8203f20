/*
 * Loads a mediated banner in one of two ways. It first checks server parameters and converts the
 * requested size to density-independent units. It then builds a request bundle from those values.
 * A cached bid response for the bundle's request id is rendered directly when it is valid.
 * Otherwise a new banner is created and cached under that request id, with a logging listener
 * attached. Each failure is reported to the mediation listener, and load() returns.
 */
package com.google.ik_sdk.aps

import android.content.res.Resources
import android.os.Bundle
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.AdType
import com.amazon.device.ads.DTBAdUtil
import com.amazon.device.ads.DTBCacheData
import com.amazon.device.ads.DtbCommonUtils
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.ik_sdk.util.getPricePoint
import com.google.ik_sdk.util.getSlotUUID
import com.moloco.sdk.internal.publisher.s_2
import kotlin.math.roundToInt
import app.metrics.PerfMetricsBuilder as MetricsBuilder
import apsads.ApsBannerLoader
import apsads.ApsBannerResponse
import adformat.AdSizeType

class LoadBannerAd(
    private val adapter: AmazonBannerAdapter,
    private val metricsBuilder: MetricsBuilder,
    private val correlationId: String?
) {
    suspend fun load() {
        AmazonBannerAdapter.log("Begin loading banner ad.")

        val serverParameter = adapter.mediationAdConfiguration.serverParameters
        val pricePoint = getPricePoint(serverParameter)
        val slotUUID = getSlotUUID(serverParameter)

        // Both the price point and the slot UUID are required; a missing or blank value reports
        // code 101 and stops.
        if (pricePoint.isNullOrBlank() || slotUUID.isNullOrBlank()) {
            AdErrorReporter.report(
                101,
                "Ad unit id is empty",
                "com.google.ads.mediation.ikm_sdk.customevent",
                adapter.listener
            )
            return
        }
        AmazonBannerAdapter.log("Received server parameter.")
        val context = adapter.mediationAdConfiguration.context
        val adSize = adapter.mediationAdConfiguration.adSize
        val adWidthInPixels = adSize.getWidthInPixels(context)
        val adHeightInPixels = adSize.getHeightInPixels(context)
        // The system display density is used, not the context's. For example, 640×100 px at
        // density 2.0 gives a request of 320×50.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenDensity = displayMetrics.density
        val adWidth = (adWidthInPixels / screenDensity).roundToInt()
        val adHeight = (adHeightInPixels / screenDensity).roundToInt()
        val adUtilsBundle = DTBAdUtil.createAdMobBannerRequestBundle(
            pricePoint, adWidth, adHeight
        )
        // One loader is kept per adapter and reused on later loads; only the first load's pixel
        // size reaches its size listener.
        if (adapter.bannerLoader == null) {
            val bannerSizeListener = BannerSizeListener(adapter, adWidthInPixels, adHeightInPixels)
            adapter.bannerLoader = ApsBannerLoader(context, bannerSizeListener)
        }

        AmazonBannerAdapter.log("Start fetching banner ad.")

        // Reuse a cached bid response for this request if one exists
        val requestId = adUtilsBundle.getString("amazon_custom_event_request_id")
        // The cache is keyed by the request id the bundle builder put in.
        val dtbCacheData = AdRegistration.getAdMobCache(requestId)
        if (dtbCacheData != null) {
            // An earlier failed bid for this request ends the load without a new fetch.
            if (dtbCacheData.isBidRequestFailed()) {
                AdErrorReporter.report(
                    3,
                    "Fail to load custom banner ad in loadAd because previous bid requests failure",
                    "com.amazon.device.ads",
                    adapter.listener
                )
                return
            }
            val adResponse = dtbCacheData.getAdResponse()
            // A cached response that is not a banner response falls through to a fresh load below.
            if (adResponse is ApsBannerResponse && adapter.bannerLoader != null) {
                val listener = adapter.listener
                // The cached bid renders only if its rendering bundle matches the configured slot
                // UUID.
                if (DTBAdUtil.validateSinglePriceAdMobCustomEvent(
                        slotUUID,
                        adResponse.renderingBundle
                    )
                ) {
                    adapter.bannerLoader?.render(adResponse)
                    // The entry is removed after rendering so that the same bid is not rendered
                    // twice.
                    AdRegistration.removeAdMobCache(requestId)
                } else {
                    AdErrorReporter.report(
                        3,
                        "Fail to load custom banner ad in renderAPSBannerAds",
                        "com.amazon.device.ads",
                        listener
                    )
                }
                // Both the render path and the mismatch path end here, so no fresh request follows
                // a usable cache hit.
                return
            }
        }

        // The loader is read again because the cache branch may have skipped it; a null loader
        // reports code 102.
        val bannerLoader = adapter.bannerLoader
        if (bannerLoader != null) {
            loadBannerAd(
                adUtilsBundle, adapter.listener,
                AmazonBannerAdapter.autoRefreshRequestIds, metricsBuilder, bannerLoader,
                correlationId, slotUUID
            )
        } else {
            AdErrorReporter.report(
                102, "No ads to show",
                "com.google.ads.mediation.ikm_sdk.customevent", adapter.listener
            )
        }
    }

    private fun loadBannerAd(
        bundle: Bundle, listener: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>?,
        autoRefreshRequestIds: MutableSet<String?>, metricsBuilder: MetricsBuilder,
        bannerLoader: ApsBannerLoader, correlationId: String?, slotUUID: String
    ) {
        // These keys are read back from the bundle that createAdMobBannerRequestBundle built in
        // load().
        val slotId = bundle.getString("amazon_custom_event_slot_group")
        val slotUuid = bundle.getString("amazon_custom_event_slot_uuid")
        val width = bundle.getInt("amazon_custom_event_width")
        val height = bundle.getInt("amazon_custom_event_height")
        val requestId = bundle.getString("amazon_custom_event_request_id")

        // Without a request id there is no cache key, so nothing is created.
        if (DtbCommonUtils.isNullOrEmpty(requestId)) {
            AdErrorReporter.report(
                3,
                "Fail to load custom banner ad in loadBannerAd because no request id found",
                "com.amazon.device.ads",
                listener
            )
            return
        }

        // A zero or negative width or height counts as invalid, as does a blank slot UUID.
        if (slotUuid.isNullOrBlank() || width <= 0 || height <= 0) {
            AdErrorReporter.report(
                3,
                "Fail to load custom banner ad in loadBannerAd",
                "com.amazon.device.ads",
                listener
            )
            return
        }

        // When the size lookup returns null, the standard banner type is used.
        val adSizeType = s_2.G0(height, width, AdType.DISPLAY) ?: AdSizeType.BANNER
        val bannerAd = Companion2.create(slotUuid, adSizeType, bundle)
        bannerAd.correlationId = correlationId
        // The id set is shared by all loads through the adapter's companion. A request id that has
        // been seen before marks the ad as a refresh; on first sight the id is recorded.
        if (autoRefreshRequestIds.contains(requestId)) {
            bannerAd.refreshFlag = true
        } else {
            requestId?.let { autoRefreshRequestIds.add(it) }
        }
        // The new ad is cached under its request id before the listener is set, and the listener
        // gets the same cache entry.
        val dtbCacheData = DTBCacheData(requestId, bannerAd)
        AdRegistration.addAdMobCache(requestId, dtbCacheData)
        val adEventsListener = AdLogger(
            dtbCacheData, listener, metricsBuilder, bannerLoader, slotUUID, requestId
        )
        bannerAd.setLoadListener(adEventsListener)
    }
}
