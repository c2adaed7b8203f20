package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import iapcallback.ProductDetailsCallback
import iapcore.BillingController

/**
 * Adapts list results to a single-product callback; only the first entry is passed on.
 */
internal class ProductCallbackAdapter(
    private val callback: ProductDetailsCallback?,
) : ProductCallback {

    override fun onProductDetailsLoaded(productDetails: List<SdkProductDetails>?) =
        BillingController.post(BillingController.handler) {
            // An empty or null list gives the callback null.
            callback?.onSuccess(productDetails?.firstOrNull())
        }

    override fun onProductDetailsError(error: String) =
        BillingController.post(BillingController.handler) {
            callback?.onError(error)
        }

}
