/*
 * Waits 30 seconds and then clears the loader's loading flag; if the coroutine is cancelled during
 * the delay, the reset never runs.
 */
package com.google.ik_sdk.loader

import kotlinx.coroutines.delay

class ResetAfterTimeout(private val loader: AdLoader2) {
    suspend operator fun invoke() {
        delay(30000)
        loader.setLoading(false)
    }
}
