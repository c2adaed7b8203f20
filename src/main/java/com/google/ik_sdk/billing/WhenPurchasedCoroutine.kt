/*
 * Logs a send notice and tells the manager's listener that billing data was not saved; runCatching
 * swallows any exception from either call.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as BillingHandler

suspend fun BillingHandler.whenPurchased() {
    runCatching {
        showLogD("whenProductPurchased", BillingSendLog)
        mListener?.onBillingDataSave(false)
    }
}
