/*
 * Starts an APS banner load from a mediation request. If the shared APSCustomEvent.status is not
 * yet success, it first initializes APS on the IO dispatcher. It then stores a new
 * AmazonBannerAdapter on the listener as bannerLoader and launches fetchBannerAd on a fresh
 * Main-dispatcher coroutine. Last, it sends one adapter metrics event, with its eventId also
 * passed to the fetch. That event is sent as soon as the fetch is launched, so it covers setup
 * time only and not the fetch result.
 */
package com.google.ik_sdk.aps

import analytics.AdEventLogger
import com.amazon.device.ads.AdRegistration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.ik_sdk.state.InitStatus
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.mediation.admob.custom.aps.APSCustomEvent
import logging.Logger
import aps.metrics.EventResult as EventStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.metrics.PerfMetricsBuilder as MetricsBuilder
import java.util.UUID

internal suspend fun CoroutineScope.loadBannerAd(
    adConfiguration: MediationBannerAdConfiguration,
    adEventListener: APSCustomEvent,
    callback: MediationAdLoadCallback<MediationBannerAd?, MediationBannerAdCallback?>,
) {
    // Initialize APS if needed; a failure here does not stop the load
    runCatching {
        if (APSCustomEvent.status != InitStatus.INITIALIZED_SUCCESS) {
            withContext(Dispatchers.IO) {
                initializeAps(adConfiguration)
            }.apply {
                // When initializeAps returns null, the status is left unchanged, so the next load
                // call tries initialization again.
                if (this != null) {
                    APSCustomEvent.status = InitStatus.INITIALIZED_SUCCESS
                    AdRegistration.getInstance(this, adConfiguration.context)
                }
            }
        }
    }

    AdLogger.log(APSCustomEvent.TAG) {
        StartBannerLogMessage
    }
    // Starts as Success and becomes Failure only if creating the loader or launching the fetch
    // throws; errors inside fetchBannerAd happen in a separate coroutine and are not seen here.
    var status: EventStatus? = EventStatus.Success
    val builder = MetricsBuilder()
    val eventId: String = UUID.randomUUID().toString()

    runCatching {
        adEventListener.bannerLoader = AmazonBannerAdapter(adConfiguration, callback)

        builder.adapterStarted(System.currentTimeMillis())
        adEventListener.bannerLoader?.let {
            // This scope is new rather than the receiver scope, so cancelling the caller's scope
            // does not cancel the fetch.
            CoroutineScope(Dispatchers.Main).launch {
                fetchBannerAd(it, builder, eventId)
            }
        }
    }.onFailure { exception ->
        status = EventStatus.Failure
        // A Throwable that is not an Exception is logged with a null exception argument.
        Logger.log(
            1, 1,
            "Fail to execute loadBannerAd method during runtime in APSAdMobCustomEvent class",
            exception as? Exception
        )
    }

    // The end timestamp is taken right after the launch returns, so the recorded duration covers
    // only the setup above.
    status?.let {
        builder.adapterEnded(it, System.currentTimeMillis())
        builder.builder.id = eventId
        Logger.log("APSAndroidShared", "Logging adapter event")
        AdEventLogger.send(null, builder)
    }

}
