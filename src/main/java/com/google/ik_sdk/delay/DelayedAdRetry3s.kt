/*
 * Waits three seconds, then calls retry. Cancelling the coroutine during the wait skips the retry.
 */
package com.google.ik_sdk.delay

import com.google.ik_sdk.ads.AdManager
import kotlinx.coroutines.delay

internal class DelayedAdRetry3s(
    private val manager: AdManager
) {
    suspend fun run() {
        delay(3_000)
        manager.retry()
    }
}
