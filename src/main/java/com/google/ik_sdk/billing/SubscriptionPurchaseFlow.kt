/*
 * Starts a subscription purchase for one product, returning early if the product is already
 * subscription-ready or no shared billing process exists. It records the product as current. When
 * an old product id is given, it first confirms that subscription updates are supported and
 * reports BILLING_UPGRADE_NOT_VALID to the listener if they are not. The purchase itself then runs
 * through ProductPurchaseFlow on the default dispatcher.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import billingcore.BillingManager as BillingHolder
import billingcallback.PurchaseCallback
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionPurchaseFlow(
    private val productId: String,
    callback: PurchaseCallback?,
    private val activity: Activity,
    private val oldProductId: String?
) {
    suspend fun run() {
        val isSubscribed = BillingHolder.mBillingProcess?.checkSubscriptionReady(productId) ?: false
        if (isSubscribed) {
            return
        }
        val billingProcess = BillingHolder.mBillingProcess ?: return
        // This is set before the upgrade check, so the product stays recorded as current even when
        // the upgrade is rejected.
        billingProcess.currentProductId = productId
        val listener = PurchaseListenerImpl(null)

        if (!oldProductId.isNullOrBlank()) {
            // A cached true skips the client query. The query runs only while connected, and its
            // result is cached, with response code 0 counting as supported. A disconnected client
            // counts as unsupported and nothing is cached.
            val isSupported = if (billingProcess.isSubscriptionUpdateSupported) {
                true
            } else if (billingProcess.isConnected) {
                val status = billingProcess.billingClient?.isFeatureSupported("subscriptionsUpdate")
                val supported = status?.responseCode == 0
                billingProcess.isSubscriptionUpdateSupported = supported
                supported
            } else {
                false
            }
            if (!isSupported) {
                listener.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_UPGRADE_NOT_VALID)
                return
            }
        }

        withContext(Dispatchers.Default) {
            ProductPurchaseFlow(
                billingProcess,
                productId,
                "subs",
                listener,
                activity,
                oldProductId.orEmpty(),
                5
            ).run()
        }
    }
}
