/*
 * Adapts ProductCallback results into actions dispatched on the shared BillingController instance.
 * The wrapped callback is never called here directly; it travels inside the dispatched action.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingController
import billingcallback.ProductDetailsCallback
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

internal class ProductListAdapter(
    private val callback: ProductDetailsCallback?
) : ProductCallback {

    override fun onSuccess(products: List<SdkProductDetails>?) {
        // Passes products through unchanged, including null.
        BillingController.dispatch(BillingController.instance, ProductDetailsSuccessAction(callback, products))
    }

    override fun onError(error: String) {
        BillingController.dispatch(BillingController.instance, ErrorCallbackAction(error, callback))
    }

}
