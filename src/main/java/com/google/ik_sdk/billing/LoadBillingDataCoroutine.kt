package com.google.ik_sdk.billing

import billingcore.BillingManager

internal suspend fun loadBillingDataCoroutine(
    billingProcess: BillingManager,
    productId: String
): Any? {
    // Reads the stored purchase data for one product from the billing process's stores.
    return billingProcess.queryPurchase(
        productId = productId,
    )
}
