/*
 * Adapts a ProductCallback into a ProductDetailsCallback. It wraps each outcome in an action and
 * hands it to BillingController.dispatch instead of calling the callback directly.
 */
package com.google.ik_sdk.billing

import billingcallback.ProductDetailsCallback
import billingcore.BillingManager as BillingController
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

internal class ProductDetailsRelay(
    private val callback: ProductDetailsCallback?,
) : ProductCallback {

    /**
     * The whole list is passed on, and NotifyProductSuccess narrows it to the first item.
     */
    override fun onSuccess(events: List<SdkProductDetails>?) {
        BillingController.dispatch(
            BillingController,
            NotifyProductSuccess(callback, events),
        )
    }

    override fun onError(billingError: String) {
        BillingController.dispatch(
            BillingController,
            NotifyErrorAction(billingError, callback),
        )
    }
}
