/*
 * Starts an APS interstitial load from a mediation request. If the shared APSCustomEvent.status is
 * not success, it initializes APS on the IO dispatcher, registers it, and tags the ad network as
 * ADMOB. It then stores a new InterstitialAdWrapper on the listener as interstitialLoader and
 * launches fetchInterstitialAd on a fresh Main-dispatcher coroutine. Finally it sends one adapter
 * metrics event with the same id. Because that event is sent right after the launch, it measures
 * only setup, not the fetch outcome.
 */
package com.google.ik_sdk.aps

import analytics.AdEventLogger
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.ik_sdk.state.InitStatus
import com.dortalor.android.sdk.mediation.admob.custom.aps.APSCustomEvent
import logging.Logger
import aps.metrics.EventResult as EventStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.metrics.PerfMetricsBuilder as MetricsBuilder
import java.util.UUID

internal suspend fun CoroutineScope.loadInterstitialAd(
    adEventListener: APSCustomEvent,
    mediationAdConfiguration: MediationInterstitialAdConfiguration,
    loadCallback: MediationAdLoadCallback<MediationInterstitialAd?, MediationInterstitialAdCallback?>
) {

    var status = EventStatus.Success

    // Initialize APS if needed; a failure here does not stop the load
    runCatching {
        if (APSCustomEvent.status != InitStatus.INITIALIZED_SUCCESS) {
            withContext(Dispatchers.IO) {
                initializeAps(mediationAdConfiguration)
            }.apply {
                // A null result leaves the status unchanged, so a later load retries
                // initialization.
                if (this != null) {
                    APSCustomEvent.status = InitStatus.INITIALIZED_SUCCESS
                    AdRegistration.getInstance(this, mediationAdConfiguration.context)
                    AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.ADMOB))
                }
            }
        }
    }

    val adBuilder = MetricsBuilder()
    var id = UUID.randomUUID().toString()
    try {
        adBuilder.adapterStarted(System.currentTimeMillis())
        // This value replaces the one from the declaration; it is the id passed to
        // fetchInterstitialAd and stored on the metrics event.
        id = UUID.randomUUID().toString()

        adEventListener.interstitialLoader = InterstitialAdWrapper(
            mediationAdConfiguration,
            loadCallback
        )

        adEventListener.interstitialLoader?.let {
            // This is an independent scope, so the fetch outlives cancellation of the caller's
            // scope.
            CoroutineScope(Dispatchers.Main).launch {
                fetchInterstitialAd(it, adBuilder, id)
            }
        }

    } catch (exception: RuntimeException) {
        status = EventStatus.Failure
        Logger.log(
            1, 1,
            "Fail to execute loadInterstitialAd method during runtime in APSAdMobCustomEvent class",
            exception
        )
    }

    adBuilder.adapterEnded(status, System.currentTimeMillis())
    adBuilder.builder.id = id
    Logger.log("APSAndroidShared", "Logging adapter event")
    AdEventLogger.send(
        null
        , adBuilder
    )
}
