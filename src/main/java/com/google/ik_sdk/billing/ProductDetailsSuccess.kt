/*
 * Defers delivering product details to a callback until invoked. Only the first entry is passed,
 * or null when the list is null or empty.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import billingcallback.ProductDetailsCallback

internal class ProductDetailsSuccess(
    private val listener: ProductDetailsCallback?,
    private val details: List<SdkProductDetails>?
) : () -> Unit {
    override fun invoke() {
        listener?.onSuccess(details?.firstOrNull())
    }
}
