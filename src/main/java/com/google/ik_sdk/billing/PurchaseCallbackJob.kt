/*
 * Forwards a product id, its purchase details and a shared boolean to the billing companion's
 * handlePurchase, reading the boolean only when run executes so earlier changes are seen.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as BillingHandler
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlin.jvm.internal.Ref

class PurchaseCallbackJob(
    private val owner: BillingHandler,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
    private val resultRef: Ref.BooleanRef
) {
    suspend fun run() {
        owner.handlePurchase(productId, purchaseInfo, resultRef.element)
    }
}
