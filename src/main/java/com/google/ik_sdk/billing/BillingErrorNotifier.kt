/*
 * Passes a billing error code and its cause to the listener on the shared manager instance; a
 * missing listener is skipped by the safe call.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingController
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

suspend fun notifyBillingError(errorCode: IKSdkBillingErrorCode, error: Throwable?) {
    // runCatching discards anything the listener throws, so the suspending caller never sees it.
    runCatching {
        BillingController.instance.mListener?.onBillingError(errorCode, error)
    }
}
