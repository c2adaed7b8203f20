/*
 * Suspending wrapper on the BillingManager companion that passes the product request and the
 * force-refresh flag to loadProducts.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as BillingHandler
import billingcallback.ProductRequest

suspend fun BillingHandler.fetchProducts2(productRequest: ProductRequest, forceRefresh: Boolean) {
    loadProducts(productRequest, forceRefresh)
}
