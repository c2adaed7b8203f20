/*
 * Fetches product details for one product id. It first tries the repository's cache for the
 * product type, and otherwise queries the billing client. A cache hit counts only when the entry
 * passes an age check and holds a priced item. Every other outcome, whether query result, blank
 * id, exception or unready client, goes through a CachingCallback that wraps the caller's
 * callback.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import com.android.billingclient.api.QueryProductDetailsParams
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProductDetailsFetcher(
    private val productType: String,
    private val repository: BillingManager,
    private val callback: ProductCallback?,
    private val productId: String
) {
    suspend fun fetch() {
        // Any type other than "inapp" reads the subscription cache.
        val cache = if (productType == "inapp") repository.inAppCache else repository.subsCache
        // runCatching makes a failed lookup behave like a missing entry, which leads to a fresh
        // query.
        val group = runCatching { cache.data[productId] }.getOrNull()

        // The entry is a pair: first feeds the age check, which runs on Dispatchers.Default, and
        // second holds the cached detail list.
        val isFresh = group != null &&
                withContext(Dispatchers.Default) { elapsedTimeCheck(group.first) }
        if (isFresh) {
            // Cached details are only reused when at least one of them carries a price.
            val details = group!!.second
            // For example, a fresh list whose prices are all 0.0 is ignored and queried again. A
            // cache hit goes straight to the raw callback and bypasses the wrapper.
            if (details != null && details.any { it.priceValue > 0 }) {
                callback?.onSuccess(details)
                return
            }
        }

        // The wrapper receives the cache, key and repository along with the caller's callback.
        val wrapper = CachingCallback(callback, cache, productId, repository)

        if (repository.billingClient?.isReady == true) {
            when {
                // A blank id is reported as an error without querying the client.
                productId.isBlank() -> {
                    wrapper.onError("Empty products list")
                }
                else -> {
                    try {
                        val skuList = listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(productType)
                                .build()
                        )
                        val queryParam = QueryProductDetailsParams.newBuilder()
                            .setProductList(skuList)
                        // The response arrives asynchronously, so fetch returns before it. The
                        // repository then routes it to the wrapper.
                        repository.billingClient?.queryProductDetailsAsync(
                            queryParam.build()
                        ) { billingResult, productDetailsList ->
                            repository.onProductDetailsResponse(billingResult, productDetailsList, wrapper)
                        }
                    } catch (throwable: Exception) {
                        // The repository is notified of the failure before the callback gets the
                        // message.
                        repository.notifyError(
                            IKSdkBillingErrorCode.BILLING_ERROR_SKUDETAILS_FAILED,
                            throwable
                        )
                        wrapper.onError(throwable.localizedMessage ?: "error")
                    }
                }
            }
        } else {
            wrapper.onError("Failed to call getSkuDetails. Service may not be connected")
        }
    }
}
