/*
 * Nulls the billing process and resets the cached remove-ads answer to time 0, false.
 */
package testutil

import billingcore.BillingManager
import com.google.ik_sdk.billing.NotifyConfig

/** No purchase that an earlier test's billing process made, and no cached answer: both outlive a test. */
fun forgetPurchases() {
    BillingManager.mBillingProcess = null
    NotifyConfig.removeAdsState = Pair(0L, false)
}
