package com.google.ik_sdk.delay

import com.google.ik_sdk.ads.AdManager
import kotlinx.coroutines.delay

internal class DelayedAdRetry2s (
    private val manager: AdManager
) {
    /**
     * Returns at once, with no wait, when the manager has no context; otherwise waits 2 seconds,
     * then retries.
     */
    suspend fun run() {
        // Nothing to retry once the manager has lost its context.
        if (manager.context == null) return

        delay(2_000)
        manager.retry()
    }
}
