/*
 * Holds product details with a regular and a discount price as an action whose invoke runs the
 * private log step.
 */
package com.google.ik_sdk.billing

import billingcallback.PriceCallback
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

class PriceLogAction(
    callback: PriceCallback?,
    private val productDetails: SdkProductDetails,
    private val price: Double,
    private val discountPrice: Double
) : () -> Unit {
    // Never assigned from the constructor argument.
    var callback: PriceCallback? = null

    private fun log() {
    }

    override fun invoke() {
        this.log()
    }
}
