/*
 * Forwards billing-client lifecycle callbacks into BillingController's shared state. A purchase
 * result starts IAP tracking on the IO dispatcher within mBillingUiScope and then calls
 * whenProductPurchased. Initialization, history restore and errors each call reCheckIAP with
 * mFirstIapStatusListener and true. Each of them also forwards to mListener or notifyBillingError.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingController
import com.google.ik_sdk.callback.BillingListener
import com.google.ik_sdk.util.AdsUtils.launchBlock
import com.google.ik_sdk.util.AdsUtils.launchOn
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import kotlinx.coroutines.Dispatchers

internal class BillingInitListener : BillingListener {

    override fun onPurchaseResult(data: PurchaseInfo?, productId: String) {
        BillingController.showLogD("initBilling") { "productId=$productId isPurchase=$productId" }
        // trackIap runs asynchronously, so whenProductPurchased below does not wait for tracking
        // to finish.
        launchOn(
            BillingController.mBillingUiScope,
            Dispatchers.IO,
        ) { trackIap(productId, data) }
        BillingController.whenProductPurchased(productId)
    }

    override fun onBillingInitialized() {
        BillingController.reCheckIAP(BillingController.mFirstIapStatusListener, true)
        // runCatching keeps an exception from the external mListener from escaping this callback
        // after reCheckIAP has already run.
        runCatching { BillingController.mListener?.onBillingInitialized() }
        BillingController.showLogD("initBilling") { "onBillingInitialized" }
    }

    override fun onPurchaseHistoryRestored() {
        // The mListener notice goes through launchBlock on the UI scope, while reCheckIAP below is
        // called directly in this callback.
        launchBlock(BillingController.mBillingUiScope) {
            runCatching { BillingController.mListener?.onPurchaseHistoryRestored() }
        }
        BillingController.reCheckIAP(BillingController.mFirstIapStatusListener, true)
        BillingController.showLogD("initBilling", LogPurchaseHistoryRestored)
    }

    override fun onBillingError(billingError: IKSdkBillingErrorCode, debugMessage: Throwable?) {
        launchBlock(BillingController.mBillingUiScope) {
            notifyBillingError(billingError, debugMessage)
        }
        BillingController.reCheckIAP(BillingController.mFirstIapStatusListener, true)
        BillingController.showLogD("initBilling") { "onBillingError: ${billingError.code}" }
    }

    override fun onBillingDataSave(isSaved: Boolean) {
    }
}
