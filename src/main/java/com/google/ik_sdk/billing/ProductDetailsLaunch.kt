/*
 * Launches RestorePurchasesCoroutine for one product on the shared billing UI scope. It hands that
 * coroutine a PriceMarkupCallbackA built from the flags, and the callback argument is not kept.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingHolder
import billingcallback.PriceCallback
import com.google.ik_sdk.util.AdsUtils

internal class ProductDetailsLaunch(
    private val productId: String,
    private val flags: Int,
    callback: PriceCallback?
) {
    suspend fun run() {
        val action = PriceMarkupCallbackA(flags, null)
        AdsUtils.launchBlock(BillingHolder.mBillingUiScope) {
            RestorePurchasesCoroutine(productId, action).run()
        }
    }
}
