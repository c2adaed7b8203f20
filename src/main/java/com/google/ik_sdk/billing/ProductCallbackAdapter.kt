/*
 * Adapts a list-based product callback to a single-product ProductDetailsCallback, routing both
 * success and error through BillingController.dispatch on the shared instance.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import billingcallback.ProductDetailsCallback
import billingcore.BillingManager as BillingController

internal class ProductCallbackAdapter(
    private val callback: ProductDetailsCallback?,
) : ProductCallback {

    override fun onSuccess(productDetails: List<SdkProductDetails>?) =
        BillingController.dispatch(BillingController.instance) {
            // Only the first product is forwarded; an empty or null list yields null.
            callback?.onSuccess(productDetails?.firstOrNull())
        }

    override fun onError(error: String) =
        BillingController.dispatch(BillingController.instance) {
            callback?.onError(error)
        }

}
