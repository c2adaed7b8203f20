package com.google.ik_sdk.ad

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

// Forwards a connected state at most once every 30 seconds.
suspend fun claimAdThrottle(
    isConnected: Boolean,
    lastClaimTime: Ref.LongRef,
    claimFlow: Channel<Boolean>
) {
    // A disconnected state is dropped before the clock is read, so it never resets the throttle
    // window.
    if (!isConnected) return
    val now = System.currentTimeMillis()
    if (now - lastClaimTime.element >= 30000L) {
        // The time is stamped before sending, so a second caller arriving during a suspended send
        // sees the new window.
        lastClaimTime.element = now
        claimFlow.send(isConnected)
    }
}
