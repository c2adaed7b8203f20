/*
 * A deferred action that, when invoked, passes the stored product details and two numbers
 * unchanged to a PriceCallback.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import billingcallback.PriceCallback

internal class ProductDetailsAction(
    private val callback: PriceCallback,
    private val details: SdkProductDetails,
    private val maxValue: Double,
    private val active: Double
) : () -> Unit {
    override fun invoke() {
        callback.run(details, maxValue, active)
    }
}
