/*
 * Suspends until the flow emits true and skips false values, so it only ever returns true.
 */
package com.google.ik_sdk.interstitial

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableSharedFlow as d1_2

internal suspend fun d1_2<Boolean>.awaitAvailabilityFlow(): Boolean {
    return first { it }
}
