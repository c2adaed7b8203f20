/*
 * Starts a purchase for one product. It registers the caller's listener on the BillingManager
 * under the product id, then asks the billing client for that product's details asynchronously.
 * The companion callback receives the reply and either launches the billing flow in the manager's
 * scope or clears the pending purchase and reports an error. The result of the purchase itself
 * reaches listeners later; run only reports whether the query was issued.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.ik_sdk.callback.PurchaseListener
import kotlinx.coroutines.launch
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import java.util.UUID

class ProductDetailsQuery(
     private val billingProcess: BillingManager,
     private val productId: String,
     private val productType: String,
     private val listener: PurchaseListener?,
     private val activity: Activity
) {
    suspend fun run(): Boolean {
        // Set before validation, so even a rejected request leaves this id as the manager's
        // current product.
        billingProcess.currentProductId = productId
        // An unready client and a missing id or type share one outcome: the listener gets
        // BILLING_PRODUCT_NOT_FOUND and run returns false.
        if (!billingProcess.isReady || productId.isEmpty() || productType.isEmpty()) {
            if (!billingProcess.isReady) {
                // Reconnects without a callback and does not retry this request; the caller must
                // call run again once the client is ready.
                billingProcess.startConnection(null)
            }
            listener?.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
            return false
        }

        try {
            // Keyed by product id, so a second request for the same product replaces the earlier
            // listener; any exception from the map write is swallowed.
            listener?.let { runCatching { billingProcess.purchaseListeners[productId] = it } }
            val str = productType + ":" + productId
            // Anything but a subscription gets a unique suffix for each purchase attempt
            val s3 = if (productType != "subs") "$str:${UUID.randomUUID()}" else str

            billingProcess.launchPurchase(s3)
            val build = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(build))
            // With no billing client no query is sent, yet run still returns true.
            billingProcess.billingClient?.let {
                it.queryProductDetailsAsync(
                    queryProductDetailsParams.build()
                ) { billingResult, productDetailsList ->
                    onProductDetailsResponse(
                        billingProcess,
                        activity,
                        productType,
                        listener,
                        productId,
                        billingResult,
                        productDetailsList
                    )
                }
            }
            // True means only that the details query was started.
            return true
        } catch (e: Exception) {
            // Exceptions go to the manager's error channel, not to the listener.
            billingProcess.notifyError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
            return false
        }
    }

    companion object {
        /**
         * Handles the queryProductDetailsAsync reply. Only the list decides the path;
         * billingResult is passed in but never read.
         */
        fun onProductDetailsResponse(
            billingProcess: BillingManager,
            activity: Activity,
            productType: String,
            listener: PurchaseListener?,
            productId: String,
            billingResult: BillingResult,
            productDetailsList: MutableList<ProductDetails>
        ) {
            if (productDetailsList.isNotEmpty()) {
                billingProcess.scope.launch {
                    // The whole returned list is handed on, not just the entry matching productId.
                    LaunchBillingFlowCoroutine(
                        productDetailsList,
                        productType,
                        billingProcess,
                        activity,
                        listener,
                    ).run()
                }
            } else {
                billingProcess.scope.launch {
                    billingProcess.removePendingPurchase(productId)
                }
                // Runs immediately, without waiting for the launched removal to finish.
                billingProcess.notifyError(
                    IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE,
                    null
                )
            }
        }
    }
}
