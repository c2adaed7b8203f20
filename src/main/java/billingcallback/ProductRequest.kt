package billingcallback

/**
 * Told when billing cannot answer a product request.
 */
interface ProductRequest {
    fun onBillingFail()
}
