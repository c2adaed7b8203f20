/*
 * Adapts a ProductCallback so that success and error results are not delivered directly: each is
 * wrapped in an action and handed to BillingController.dispatch with the shared instance, and that
 * action carries the wrapped ProductDetailsCallback.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingController
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import billingcallback.ProductDetailsCallback

internal class MainThreadProductDetailsCallback(
    private val callback: ProductDetailsCallback
) : ProductCallback {
    override fun onSuccess(list: List<SdkProductDetails>) {
        BillingController.dispatch(BillingController.instance, ProductDetailsSuccess(callback, list))
    }

    override fun onError(error: String) {
        BillingController.dispatch(BillingController.instance, ErrorCallbackAction(error, callback))
    }
}
