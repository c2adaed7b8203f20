/*
 * Listens to one APS banner bid request and stores every response in the request's cache entry
 * before checking it. A response that passes the single-price AdMob check for the slot is
 * rendered, and its AdMob cache entry is removed. Any other response falls through to the failure
 * path, which marks the bid failed and reports error 3. Both paths finish by ending the adapter's
 * metric with the outcome and sending it.
 */
package com.google.ik_sdk.aps

import analytics.AdEventLogger
import apsads.ApsAdListener
import apsads.ApsBannerLoader
import apsads.ApsBannerResponse
import app.metrics.PerfMetricsBuilder
import aps.metrics.EventResult
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdUtil
import com.amazon.device.ads.DTBCacheData
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback

/**
 * Hears a banner bid request of LoadBannerAd (written from that caller): the outcome is kept in
 * the request's cache entry; a bid for the slot is rendered and its cache entry dropped, a failed
 * one reported to AdMob as error 3; the adapter's metric ends with the outcome.
 */
class AdLogger(
    private val cacheData: DTBCacheData,
    private val listener: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>?,
    private val metricsBuilder: PerfMetricsBuilder,
    private val bannerLoader: ApsBannerLoader,
    private val slotUUID: String,
    private val requestId: String?
) : ApsAdListener {
    override fun onAdLoaded(response: ApsBannerResponse) {
        cacheData.setAdResponse(response)
        // The check reads the slot UUID and the response's rendering bundle. A failed check reuses
        // onAdFailed, so the bid is marked failed even though its response was already stored in
        // the cache entry.
        if (DTBAdUtil.validateSinglePriceAdMobCustomEvent(slotUUID, response.renderingBundle)) {
            bannerLoader.render(response)
            AdRegistration.removeAdMobCache(requestId)
            end(EventResult.Success)
        } else {
            onAdFailed("Fail to load custom banner ad in renderAPSBannerAds")
        }
    }

    override fun onAdFailed(message: String) {
        cacheData.setBidRequestFailed(true)
        AdErrorReporter.report(3, message, "com.amazon.device.ads", listener)
        end(EventResult.Failure)
    }

    /**
     * The end time is taken here, after rendering or reporting, so the metric covers that work
     * too.
     */
    private fun end(result: EventResult) {
        metricsBuilder.adapterEnded(result, System.currentTimeMillis())
        AdEventLogger.send(null, metricsBuilder)
    }
}
