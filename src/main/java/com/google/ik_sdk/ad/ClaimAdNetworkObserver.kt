/*
 * Reacts to network connectivity changes by logging every change and, only when the claim ad
 * feature is enabled, launching claimAdThrottle in the given scope. The shared lastClaimTimeRef
 * and claimFlow are passed through on each call, so the throttle's last-claim timestamp persists
 * across network events and results reach the same channel.
 */
package com.google.ik_sdk.ad

import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.util.AdsUtils
import io.playgap.sdk.NetworkObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.ads.AdAnalytics

class ClaimAdNetworkObserver(
    private val scope: CoroutineScope,
    private val lastClaimTimeRef: Ref.LongRef,
    private val claimFlow: Channel<Boolean>
) : NetworkObserver {

    override fun onNetworkChange(isConnected: Boolean) {
        AdAnalytics.logAndRunTask("handleShowClaimAd", NetworkChangeLog(isConnected))
        if (!AdManager.instance.isClaimAdEnabled()) return
        AdsUtils.launchBlock(scope) { claimAdThrottle(isConnected, lastClaimTimeRef, claimFlow) }
    }
}
