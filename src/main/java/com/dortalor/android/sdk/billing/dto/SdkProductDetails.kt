package com.dortalor.android.sdk.billing.dto

/**
 * One product as the store lists it: id, type, price in micros and currency code.
 */
class SdkProductDetails(
    val productId: String,
    val productType: String,
    val priceLong: Long,
    val currency: String,
) {
    /**
     * priceValue divides the micros by one million; for example, 1990000 becomes 1.99.
     */
    val priceValue: Double
        get() = priceLong / 1_000_000.0
}
