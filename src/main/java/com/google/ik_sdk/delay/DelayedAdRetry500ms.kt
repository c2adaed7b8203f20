/*
 * Waits 500 ms, then retries through the manager without first checking its context.
 */
package com.google.ik_sdk.delay

import com.google.ik_sdk.ads.AdManager
import kotlinx.coroutines.delay

internal class DelayedAdRetry500ms(
    private val manager: AdManager
) {
    suspend fun run() {
        delay(500)
        manager.retry()
    }
}
