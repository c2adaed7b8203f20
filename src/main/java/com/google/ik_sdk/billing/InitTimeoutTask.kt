package com.google.ik_sdk.billing

import billing.BillingController
import kotlinx.coroutines.delay

/**
 * Clears the initializing flag after a fixed delay of 20 seconds, even if setup never finished.
 */
internal class InitTimeoutTask {
    suspend fun perform() {
        delay(20_000L)
        val controller = BillingController.handler
        controller.setMIsInitializing(false)
    }
}
