/*
 * Waits twenty seconds, then sets the shared controller's mIsInitializing flag to false without
 * checking how initialization went.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingController
import kotlinx.coroutines.delay

internal class InitTimeoutTask {
    suspend fun perform() {
        delay(20_000L)
        val controller = BillingController.instance
        controller.mIsInitializing = false
    }
}
