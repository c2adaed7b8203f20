/*
 * onSuccess takes nullable details, so a query can succeed and still carry no product.
 */
package billingcallback

import com.dortalor.android.sdk.billing.dto.SdkProductDetails

/**
 * Gets one product's details, or the message of the failed query.
 */
interface ProductDetailsCallback {
    fun onSuccess(productDetails: SdkProductDetails?)

    fun onError(error: String)
}
