/*
 * Starts APS fetches for AdMob custom events. Banners go to LoadBannerAd. Interstitials are
 * requested here directly with a DTBAdRequest, whose callback either hands the wrapper to AdMob or
 * reports the failure. Both bid outcomes close the adapter's metric through end, which stamps the
 * correlation id and sends the event. initializeAps reads the APS app key from the "aps" mediation
 * listener.
 */
package com.google.ik_sdk.aps

import app.metrics.PerfMetricsBuilder
import aps.metrics.EventResult
import analytics.AdEventLogger
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.ik_sdk.adapters.AppLovinHelper
import com.google.ik_sdk.util.getPricePoint
import com.google.ik_sdk.util.getSlotUUID

/**
 * The APS app key to register before the custom event's loads: the "aps" partner's app key of the
 * SDK's mediation config, or null when it gives none (the load then goes on unregistered).
 */
fun initializeAps(configuration: MediationAdConfiguration): String? =
    AppLovinHelper.listeners?.firstOrNull { it.name == "aps" }?.appKey?.takeIf { it.isNotBlank() }

/** The banner fetch of loadBannerAd: LoadBannerAd for the adapter, its metric under correlationId. */
suspend fun fetchBannerAd(adapter: AmazonBannerAdapter, metricsBuilder: PerfMetricsBuilder, correlationId: String?) {
    LoadBannerAd(adapter, metricsBuilder, correlationId).load()
}

/**
 * The interstitial fetch of loadInterstitialAd: asks APS for an interstitial bid of the server
 * parameter's slot; a bid hands the wrapper to AdMob, a missing slot or failed bid is reported to
 * AdMob (101, 3); the adapter's metric ends with the outcome.
 */
fun fetchInterstitialAd(wrapper: InterstitialAdWrapper, metricsBuilder: PerfMetricsBuilder, correlationId: String?) {
    wrapper.logMessage("Begin loading interstitial ad.")
    val serverParameter = wrapper.configuration.serverParameters
    val slotUUID = getSlotUUID(serverParameter)
    // Both the price point and the slot must be non-blank. If either is missing, the fetch ends
    // with error 101 before any request, and no metric is sent on this path.
    if (getPricePoint(serverParameter).isNullOrBlank() || slotUUID.isNullOrBlank()) {
        AdErrorReporter.report(101, "Ad unit id is empty", "com.google.ads.mediation.ikm_sdk.customevent", wrapper.loadCallback)
        return
    }
    val request = DTBAdRequest()
    // The request carries only the interstitial size for this slot.
    request.setSizes(DTBAdSize.DTBInterstitialAdSize(slotUUID))
    request.loadAd(object : DTBAdCallback {
        override fun onFailure(adError: AdError) {
            AdErrorReporter.report(3, "Fail to load custom interstitial ad", "com.amazon.device.ads", wrapper.loadCallback)
            end(metricsBuilder, correlationId, EventResult.Failure)
        }

        override fun onSuccess(dtbAdResponse: DTBAdResponse) {
            // The callback that AdMob returns from onSuccess is kept on the wrapper for the ad's
            // later events.
            wrapper.adCallback = wrapper.loadCallback.onSuccess(wrapper)
            end(metricsBuilder, correlationId, EventResult.Success)
        }
    })
}

/**
 * The id is set after adapterEnded and before sending, so the sent event carries the correlation
 * id, which may be null.
 */
private fun end(metricsBuilder: PerfMetricsBuilder, correlationId: String?, result: EventResult) {
    metricsBuilder.adapterEnded(result, System.currentTimeMillis())
    metricsBuilder.builder.id = correlationId
    AdEventLogger.send(null, metricsBuilder)
}
