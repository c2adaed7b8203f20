package com.google.ik_sdk.billing

import billingcore.BillingProcess
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto

private class CachingCallback(
    private val callback: ProductCallback?,
    private val cache: ProductStore,
    private val key: String,
    private val billingManager:  BillingProcess
) : ProductCallback {
    override fun onSuccess(list: List<SdkIapPackageDto>?) {
        list?.let {
            runCatching {
                cache.data[key] = Pair(System.currentTimeMillis(), it)
            }
            callback?.onSuccess(it)
        }
    }

    override fun onError(error: String) {
        callback?.onError(error)
    }
}
