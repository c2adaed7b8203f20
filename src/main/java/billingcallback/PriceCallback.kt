/*
 * run delivers a product's details together with two Double price values in one call.
 */
package billingcallback

import com.dortalor.android.sdk.billing.dto.SdkProductDetails

/**
 * Gets a product with its price and the marked-up price.
 */
interface PriceCallback {
    fun run(details: SdkProductDetails, maxValue: Double, active: Double)
}
