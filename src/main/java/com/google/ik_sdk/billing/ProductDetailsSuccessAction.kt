package com.google.ik_sdk.billing

import billingcallback.ProductDetailsCallback
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

/**
 * Action that hands the first returned product's details to the callback.
 */
class ProductDetailsSuccessAction(
    private val callback: ProductDetailsCallback?,
    private val productDetailsList: List<SdkProductDetails>?
) : () -> Unit {
    override fun invoke() {
        // A null or empty list (the store sells no such product) passes null.
        callback?.onSuccess(productDetailsList?.firstOrNull())
    }
}
