/*
 * Yields true once five minutes (300,000 ms) have passed since startTime.
 */
package com.google.ik_sdk.billing

internal suspend fun elapsedTimeCheck(startTime: Long) =
    runCatching {
        System.currentTimeMillis() - startTime >= 5 * 60 * 1000
    }.getOrNull() ?: false
