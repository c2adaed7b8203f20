package com.google.ik_sdk.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagReset(
    private val scope: CoroutineScope
) {
    /**
     * Cancels the shared job, then clears resetPending only after 30 seconds.
     */
    suspend fun reset() {
        try {
            // cancel job.
            AdsInitState.mainDispatcher.cancel()
        } catch (e: Throwable) {
            // swallowed.
        }
        // wait 30 seconds.
        delay(30000L)
        // Not reached if the coroutine is cancelled during the delay.
        AdsInitState.resetPending = false
    }
}
