/*
 * Suspends the caller for one second without blocking its thread; the scope argument is unused.
 */
package com.google.ik_sdk.banner2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BannerDelayCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
    }
}
