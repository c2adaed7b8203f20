/*
 * Carries the result of a billing retry back into coroutine work for one product. On success it
 * launches PurchaseFlow in the given scope to process the purchase. On error it launches
 * ProductSyncCoroutine instead, with the same billing process, product id and listener.
 * PurchaseRetryCoroutine creates it when billing is not yet ready.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingProcess
import com.google.ik_sdk.callback.PurchaseListener
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.CoroutineScope

class BillingCallbackImpl(
    private val scope: CoroutineScope,
    private val billingProcess: BillingProcess,
    private val productId: String,
    private val listener: PurchaseListener
) : BillingCallback {
    override fun onSuccess(purchaseInfo: PurchaseInfo?) {
        AdsUtils.launchBlock(
            scope
        ) {
            PurchaseFlow(billingProcess, productId, listener).run()
        }
    }

    override fun onError(errorCode: IKSdkBillingErrorCode) {
        AdsUtils.launchBlock(scope) {
            ProductSyncCoroutine(
                billingProcess,
                productId,
                listener
            )()
        }
    }
}
