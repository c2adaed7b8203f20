/*
 * Waits 30 s, then sets the shared AppLovinHelper.initStarted flag back to false.
 */
package com.google.ik_sdk.adapters

import kotlinx.coroutines.delay

class TimeoutResetJob {
    suspend fun run() {
        delay(30000)
        AppLovinHelper.initStarted.set(false)
    }
}
