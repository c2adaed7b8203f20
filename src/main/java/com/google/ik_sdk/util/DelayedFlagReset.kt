package com.google.ik_sdk.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay

class DelayedFlagReset(
    private val scope: CoroutineScope
) {
    /**
     * Cancels the shared job's other children, then clears resetPending only after 30 seconds.
     */
    suspend fun reset() {
        try {
            // cancel the job's children, keeping the job and the calling coroutine alive.
            val self = currentCoroutineContext()[Job]
            AdsInitState.mainDispatcher.children.forEach { if (it !== self) it.cancel() }
        } catch (e: Throwable) {
            // swallowed.
        }
        // wait 30 seconds.
        delay(30000L)
        // Not reached if the coroutine is cancelled during the delay.
        AdsInitState.resetPending = false
    }
}
