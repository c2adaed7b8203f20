package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

/**
 * Main-thread action for a successful purchase carrying its purchase info.
 */
internal class NotifyPurchaseSuccess(
    callback: PurchaseCallback?,
    private val info: PurchaseInfo?,
) : () -> Unit {

    override fun invoke() {
        // The callback is never set, so there is nothing to notify.
    }

    /**
     * Starts as null whatever the constructor gets.
     */
    private var callback: PurchaseCallback? = null
}
