/*
 * Loads or reuses an interstitial ad chosen from prioritized units and reports the outcome through
 * the SetupWrapper delegate's callback. showBestAd sorts units off the main thread, merges them
 * into adQueue, and reports success at once if a top unit is already available. Otherwise it
 * installs a listener that feeds a shared flow, requests candidates in order, waits on that flow
 * for each, and then reports based on countAvailable.
 */
package com.google.ik_sdk.interstitial

import com.fyber.fairbid.ads.Interstitial
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.ik_sdk.aps.AdErrorReporter
import com.google.ik_sdk.mediation.SetupWrapper
import com.google.ik_sdk.callback.AdCallbackHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class InterstitialLoader {

    /**
     * Kept across calls; new units are added only when their unit value is non-blank and was not
     * already queued before this call.
     */
    var adQueue: MutableList<IKCustomEventData> = mutableListOf()

    suspend fun showBestAd(unitList: List<IKCustomEventData>, holderImpl: AdCallbackHolder) {
        val units = withContext(Dispatchers.Default) { 
            unitList.sortByPriority() 
        }
        // A null priority counts as 0; top is null only when unitList is empty.
        val top = units.maxByOrNull { it.getPriority() ?: 0 }
        // Taken before the merge below, so it reflects only units queued by earlier calls.
        val topQueued = adQueue.maxByOrNull { it.getPriority() ?: 0 }
        val existing = adQueue.map { it.getUnitValue() }.toSet()
        adQueue.addAll(
            units.filter { !it.getUnitValue().isBlank() && it.getUnitValue() !in existing }
        )

        // The queued unit is preferred only if its priority is at least top's, e.g. queued 5 and
        // available against new 3 succeeds; failing that, top's own availability decides.
        if ((topQueued != null && top != null && (topQueued.getPriority() ?: 0) >= (top.getPriority() ?: 0) && Interstitial.isAvailable(topQueued.getUnitValue())) ||
            (top != null && Interstitial.isAvailable(top.getUnitValue()))
        ) {
            (holderImpl as SetupWrapper).delegate.callback =
                (holderImpl as SetupWrapper).delegate.adCallback.onSuccess((holderImpl as SetupWrapper).delegate) as MediationInterstitialAdCallback
            return
        }

        // Only units that are neither available nor already loading are requested; if none remain,
        // checkAvailability() decides between success and NO_DATA_TO_LOAD_AD.
        val candidates = units.filter { !Interstitial.isAvailable(it.getUnitValue()) && !it.isLoading() }.toMutableList()
        if (candidates.isEmpty()) {
            val ready = withContext(Dispatchers.Default) { checkAvailability() }
            if (ready) {
                (holderImpl as SetupWrapper).delegate.callback =
                    (holderImpl as SetupWrapper).delegate.adCallback.onSuccess((holderImpl as SetupWrapper).delegate) as MediationInterstitialAdCallback
            } else {
                IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
                AdErrorReporter.reportLoadFailure(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", (holderImpl as SetupWrapper).delegate.adCallback)
            }
            return
        }

        // replay = 1 keeps a result emitted before first() subscribes, so a fast listener callback
        // is not lost.
        val completion = MutableSharedFlow<Boolean>(replay = 1)
        Interstitial.setInterstitialListener(InterstitialAdListener(holderImpl, completion))

        // Request the candidates one by one until one reports a result within its timeout.
        var requestError: Throwable? = null
        try {
            for (unit in candidates) {
                Interstitial.request(unit.getUnitValue())
                unit.setLoading(true)

                // On timeout this yields null, the unit is marked idle and the next candidate is
                // tried.
                val result = withTimeoutOrNull(unit.getTimeValue()) { completion.first() }
                unit.setLoading(false)
                if (result != null) break
            }
        } catch (e: Throwable) {
            // The error is held so the success or failure callback below still runs before it is
            // rethrown.
            requestError = e
        }

        val allLoaded = withContext(Dispatchers.Default) {
            // Uses top's priority, or 0 when there was no top unit.
            countAvailable(top?.getPriority() ?: 0)
        }

        if (allLoaded) {
            (holderImpl as SetupWrapper).delegate.callback =
                (holderImpl as SetupWrapper).delegate.adCallback.onSuccess((holderImpl as SetupWrapper).delegate) as MediationInterstitialAdCallback
        } else {
            IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
            AdErrorReporter.reportLoadFailure(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", (holderImpl as SetupWrapper).delegate.adCallback)
        }

        // Rethrowing here skips delayedReload for this call.
        requestError?.let { throw it }

        withContext(Dispatchers.Main) { delayedReload() }
    }
}
