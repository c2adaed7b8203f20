/*
 * Launches a Play Billing flow for the first ProductDetails. It becomes a subscription replacement
 * when the stored purchase for the constructor productId has a purchase token. In that case the
 * flow carries the old token and replacementMode; otherwise it is a plain purchase. An
 * ITEM_ALREADY_OWNED result triggers BillingManager.recoverFromLaunchFailure.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.ik_sdk.callback.PurchaseListener

internal class LaunchPurchaseFlow(
    private val productDetailsList: List<ProductDetails>,
    private val billingProcess: BillingManager,
    private val productId: String,
    private val productType: String,
    private val replacementMode: Int,
    private val activity: Activity,
    private val listener: PurchaseListener?,
) {

    suspend fun run() {
        val productDetails = productDetailsList.first()
        // The stored purchase is looked up with the constructor productId, before the local
        // productId below shadows it.
        val purchaseData = billingProcess.queryPurchase(productId)
        // From here on, productId is the one from ProductDetails, and that is what recovery at the
        // end receives.
        val productId = productDetails.productId
        val offerToken = productDetails.subscriptionOfferDetails?.let {
            it.getOrNull(0)
        }?.offerToken.orEmpty()
        // The offer token rule matches LaunchBillingFlowCoroutine: it is attached only for SUBS
        // with a non-empty first-offer token.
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
        // apply keeps the same builder, so update params are set only conditionally before the
        // product list is added.
        val billingFlowParams = BillingFlowParams.newBuilder().apply {
            if (purchaseData?.purchaseData?.purchaseToken != null) {
                val params = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(purchaseData.purchaseData?.purchaseToken.orEmpty())
                    .setSubscriptionReplacementMode(replacementMode).build()
                setSubscriptionUpdateParams(params)
            }
        }.setProductDetailsParamsList(built).build()
        val launchResult = billingProcess.billingClient?.launchBillingFlow(activity, billingFlowParams)
        launchResult?.responseCode?.takeIf { it == BillingResponseCode.ITEM_ALREADY_OWNED }?.let {
            BillingManager.recoverFromLaunchFailure(billingProcess, productId, listener)
        }
    }
}
