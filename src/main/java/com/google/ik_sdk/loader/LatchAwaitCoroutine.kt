/*
 * Blocks the calling thread, not just the coroutine, until the latch reaches zero.
 */
package com.google.ik_sdk.loader

import java.util.concurrent.CountDownLatch

internal suspend fun LatchAwaitCoroutine(latch: CountDownLatch) {
    latch.await()
}
