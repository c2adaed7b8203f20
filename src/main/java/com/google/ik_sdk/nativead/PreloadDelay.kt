/*
 * Suspends the calling coroutine for one second without blocking its thread, and cancellation ends
 * the wait early.
 */
package com.google.ik_sdk.nativead

import kotlinx.coroutines.delay

internal suspend fun preloadDelay() {
    delay(1_000L)
}
