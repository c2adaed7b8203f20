/*
 * BillingManager's IAP checks and product loads report through these argument-free methods.
 */
package billingcallback

/**
 * Told whether billing can answer a product request.
 */
interface ProductRequest {
    fun onBillingFail()

    fun onBillingSuccess()
}
