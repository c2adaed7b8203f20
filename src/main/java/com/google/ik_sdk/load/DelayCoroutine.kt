/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.google.ik_sdk.load

import kotlinx.coroutines.delay

suspend fun delayCoroutine() {
    delay(1_000)
}
