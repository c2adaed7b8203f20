/*
 * Logs success under whenProductPurchased, then tells any listener the save succeeded; exceptions
 * are swallowed.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as BillingHandler

internal suspend fun BillingHandler.saveBillingData() {
    runCatching {
        showLogD("whenProductPurchased", SuccessSendLog())
        mListener?.onBillingDataSave(true)
    }
}
