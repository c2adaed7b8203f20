package com.google.ik_sdk.billing

import billingcore.BillingController
import billinglistener.ProductDetailsCallback
import com.android.billingclient.api.ProductDetails

/**
 * Turns ProductCallback results into ProductDetailsCallback calls by way of the billing
 * controller's dispatch.
 */
internal class ProductListAdapter(
    private val callback: ProductDetailsCallback?
) : ProductCallback {

    override fun onProductsLoaded(products: List<ProductDetails>) {
        // Goes through dispatchCallback so that the controller decides how the callback is
        // delivered.
        BillingController.dispatchCallback(ProductDetailsSuccessAction(callback, products))
    }

    override fun onProductsError(error: String) {
        BillingController.dispatchCallback(ErrorCallbackAction(error, callback))
    }

}
