/*
 * Keeps product details with a price and a discount value as a no-argument action; invoking it
 * performs no work.
 */
package com.google.ik_sdk.billing

import billingcallback.PriceCallback
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

internal class ProductTrackingLambda(
    callback: PriceCallback?,
    private val details: SdkProductDetails,
    private val priceValue: Double,
    private val discountValue: Double
) : () -> Unit {
    override fun invoke() {
    }
}
