/*
 * Starts a purchase for one product. run checks that the manager is ready and that the id and type
 * are set, registers the listener, announces the purchase key to the manager, then asks the
 * billing client for product details. The asynchronous answer goes to onProductDetailsResponse,
 * which starts LaunchPurchaseFlow on the manager's scope when details came back, or
 * FailPurchaseCoroutine plus an error report when none did. The Boolean from run says only whether
 * the query was issued.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import android.text.TextUtils
import billingcore.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.ik_sdk.callback.PurchaseListener
import kotlinx.coroutines.launch
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import java.util.UUID

class ProductPurchaseFlow(
    private val billingProcess: BillingManager,
    private val productId: String,
    private val productType: String,
    private val callback: PurchaseListener?,
    private val activity: Activity,
    private val accountId: String,
    private val flags: Int
) {
    suspend fun run(): Boolean {
        if (billingProcess.isReady && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productType)) {
            try {
                // The listener is stored under the product id in the manager's purchaseListeners,
                // and any failure while storing it is ignored.
                callback?.let { runCatching { billingProcess.purchaseListeners[productId] = it } }
                // Example: subs/gold gives "subs:gold", while inapp/coins gives "inapp:coins:"
                // plus a random UUID, so each non-subscription attempt gets a distinct key.
                var productUnique = "$productType:$productId"
                if (productType != "subs") {
                    productUnique = productUnique + ":" + UUID.randomUUID()
                }
                billingProcess.launchPurchase(productUnique)

                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()

                val paramsProduct = QueryProductDetailsParams.newBuilder()
                    .setProductList(listOf(product))

                val billingClient = billingProcess.billingClient
                // With a null billing client no query is sent, yet run still returns true.
                billingClient?.queryProductDetailsAsync(paramsProduct.build()) { billingResult, productDetailsList ->
                    onProductDetailsResponse(
                        billingProcess, activity, productType, accountId, flags, callback, productId, billingResult, productDetailsList
                    )
                }
                return true
            } catch (e: Exception) {
                billingProcess.notifyError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
                return false
            }
        } else {
            // When the manager is not ready a connection is started, but this call still reports
            // BILLING_PRODUCT_NOT_FOUND, as it does for an empty id or type.
            if (!billingProcess.isReady) {
                billingProcess.startConnection(null)
            }
            callback?.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
            return false
        }
    }

    companion object {
        fun onProductDetailsResponse(
            billingProcess: BillingManager,
            activity: Activity,
            productType: String,
            accountId: String,
            flags: Int,
            callback: PurchaseListener?,
            productId: String,
            billingResult: BillingResult,
            productDetailsList: MutableList<ProductDetails>
        ) {
            if (productDetailsList.size > 0) {
                billingProcess.scope.launch {
                    LaunchPurchaseFlow(
                        productDetailsList, billingProcess, accountId, productType, flags, activity, callback
                    ).run()
                }
            } else {
                billingProcess.scope.launch { FailPurchaseCoroutine(billingProcess, productId).run() }
                billingProcess.notifyError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null)
            }
        }
    }
}
