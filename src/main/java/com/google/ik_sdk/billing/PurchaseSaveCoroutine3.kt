/*
 * Suspending helper forwarding purchase info to onSuccess.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo

internal suspend fun BillingCallback.notifyPurchaseSuccess(purchaseInfo: PurchaseInfo) {
    onSuccess(purchaseInfo)
}
