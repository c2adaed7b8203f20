/*
 * Wraps a product-details callback so that successful results are stored in a shared product store
 * before being passed on. Each result is saved under its key with the current time. Errors go
 * straight through to the wrapped callback.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingProcess
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

internal class CachingCallback(
    private val callback: ProductCallback?,
    private val cache: ProductStore,
    private val key: String,
    private val billingManager:  BillingProcess
) : ProductCallback {
    override fun onSuccess(list: List<SdkProductDetails>?) {
        list?.let {
            runCatching {
                // A failure while writing to the cache is swallowed, so the caller still receives
                // the list. A null list reaches neither the cache nor the callback.
                cache.data[key] = Pair(System.currentTimeMillis(), it)
            }
            callback?.onSuccess(it)
        }
    }

    override fun onError(error: String) {
        callback?.onError(error)
    }
}
