/*
 * Callable action holding a product owner, its product details, a price and an original price.
 * Invoking it forwards to execute.
 */
package com.google.ik_sdk.billing

import billingcallback.ProductOwner
import com.dortalor.android.sdk.billing.dto.SdkProductDetails

internal class ProductDetailsAction2(
    private val owner: ProductOwner,
    private val details: SdkProductDetails,
    private val price: Double,
    private val originalPrice: Double
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
    }
}
