/*
 * Receives FairBid's start outcome and writes it into FairBidInitializer's shared state before
 * telling the caller.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.fyber.fairbid.ads.mediation.MediatedNetwork
import com.google.ik_sdk.listener.AdCallback
import com.google.ik_sdk.state.InitStatus

/**
 * Hears how the start that FairBidInitializer began ended: its state is set, the start is no longer
 * in progress (a failed one may be tried again), and callback hears the outcome.
 */
internal class FairBidListenerAdapter(private val callback: AdCallback) : com.fyber.fairbid.ads.FairBidListener {
    override fun mediationStarted() {
        // The state is set before the in-progress flag clears, so a caller that checks after the
        // flag is false finds the outcome already set.
        FairBidInitializer.initState = InitStatus.INITIALIZED_SUCCESS
        FairBidInitializer.isInitializing.set(false)
        callback.onSuccess()
    }

    override fun mediationFailedToStart(errorMessage: String, errorCode: Int) {
        FairBidInitializer.initState = InitStatus.INITIALIZED_FAILURE
        FairBidInitializer.isInitializing.set(false)
        // FairBid's own message and code are dropped; the caller always gets
        // NETWORK_NOT_INITIALIZED.
        callback.onError(IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
    }

    /**
     * Per-network start events are ignored; only the mediation-wide outcome changes state.
     */
    override fun onNetworkStarted(network: MediatedNetwork) = Unit

    override fun onNetworkFailedToStart(network: MediatedNetwork, errorMessage: String) = Unit
}
