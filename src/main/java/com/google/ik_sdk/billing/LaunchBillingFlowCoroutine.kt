/*
 * Builds Play Billing flow parameters from the first ProductDetails in the list and launches the
 * purchase screen on the given activity. If Play reports the item as already owned, it hands the
 * product id and listener to BillingManager.recoverFromLaunchFailure.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.ik_sdk.callback.PurchaseListener

internal class LaunchBillingFlowCoroutine(
    private val productDetailsList: List<ProductDetails>,
    private val productType: String,
    private val billingProcess: BillingManager,
    private val activity: Activity,
    private val listener: PurchaseListener?,
) {

    suspend fun run() {
        // The list must be non-empty, because first() throws NoSuchElementException otherwise.
        val productDetails = productDetailsList.first()
        val productId = productDetails.productId
        // Only the first subscription offer is used; without offer details the token becomes
        // empty.
        val offerToken = productDetails.subscriptionOfferDetails?.let {
            it.getOrNull(0)
        }?.offerToken.orEmpty()

        // The token is attached only for SUBS with a non-empty token, so an in-app product always
        // takes the plain branch.
        val built = if (productType == BillingClient.ProductType.SUBS && offerToken.isNotEmpty()) {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .setOfferToken(offerToken).build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .build()
            )
        }
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(built)
            .build()
        // A null billingClient skips both the launch and the recovery check.
        val launchResult = billingProcess.billingClient?.launchBillingFlow(activity, billingFlowParams)
        launchResult?.responseCode?.takeIf { it == BillingResponseCode.ITEM_ALREADY_OWNED }
            ?.let { BillingManager.recoverFromLaunchFailure(billingProcess, productId, listener) }
    }

}
