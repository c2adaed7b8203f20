/*
 * Reacts to a purchase query by logging the outcome and then calling checkIAP on the shared
 * controller with the stored listener and retry flag.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import billingcallback.ProductRequest

internal class ReCheckIapCallback(
    private val listener: ProductRequest?,
    private val retry: Boolean
) : BillingCallback {
    override fun onSuccess(info: PurchaseInfo?) {
        val controller = BillingController.instance
        controller.showLogD("reCheckIAP", PurchasesSuccessLog)
        controller.checkIAP(listener, retry)
    }

    /**
     * The error path runs the same checkIAP call as success, so both outcomes trigger another
     * check and only the log entry differs.
     */
    override fun onError(error: IKSdkBillingErrorCode) {
        val controller = BillingController.instance
        controller.showLogD("reCheckIAP", PurchasesErrorLog2(error))
        controller.checkIAP(listener, retry)
    }
}
