package com.google.ik_sdk.billing

import billing.BillingController
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import listeners.ProductDetailsCallback

/**
 * Reposts both outcomes through the controller so the wrapped callback never runs on the calling
 * thread.
 */
internal class MainThreadProductDetailsCallback(
    private val callback: ProductDetailsCallback
) : ProductCallback {
    override fun onSuccess(list: List<SdkProductDetails>) {
        BillingController.post(BillingController.handler, ProductDetailsSuccess(callback, list))
    }

    override fun onError(error: String) {
        BillingController.post(BillingController.handler, ErrorCallbackInvoker(error, callback))
    }
}
