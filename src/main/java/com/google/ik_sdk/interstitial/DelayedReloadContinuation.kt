/*
 * Suspends the caller for 40 seconds and reloads nothing itself.
 */
package com.google.ik_sdk.interstitial

import kotlinx.coroutines.delay

internal suspend fun InterstitialLoader.delayedReload() {
    delay(40000)
}
