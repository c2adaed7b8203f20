/*
 * Zero delay falls back to defaultTime, and the result is never below minTime, so (0, 500, 800)
 * gives 800.
 */
package com.google.ik_sdk.ad

suspend fun maxDelay(delay: Long, defaultTime: Long, minTime: Long): Long {
    val d = if (delay == 0L) defaultTime else delay
    return maxOf(minTime, d)
}
