/*
 * Deferred action that reports product-details success with only the first entry of the list.
 */
package com.google.ik_sdk.billing

import billingcallback.ProductDetailsCallback
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

internal class NotifyProductSuccess(
    private val callback: ProductDetailsCallback?,
    private val productDetailsList: List<SdkProductDetails>?,
) : () -> Unit {

    override fun invoke() {
        // A null or empty list delivers null to onSuccess.
        callback?.onSuccess(productDetailsList?.let { it.firstOrNull() })
    }
}
