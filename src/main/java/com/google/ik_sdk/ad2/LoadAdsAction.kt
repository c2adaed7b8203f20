/*
 * Suspends the calling coroutine for one second without blocking its thread, then returns.
 */
package com.google.ik_sdk.ad2

import kotlinx.coroutines.delay

suspend fun loadAdsAction() {
    delay(1000L)
}
