/*
 * Passes a product report to launchBlock on the given scope, logs, then suspends in
 * checkIAPSuspend with a listener wrapping this handler.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as BillingHandler
import com.google.ik_sdk.util.AdsUtils.launchBlock
import kotlinx.coroutines.CoroutineScope

internal suspend fun BillingHandler.checkIap(scope: CoroutineScope, productId: String) {
    launchBlock(scope) { reportProductCoroutine(productId) }
    showLogD("whenProductPurchased", CheckIapStartLog)
    checkIAPSuspend(BillingStateListener2(this))
}
