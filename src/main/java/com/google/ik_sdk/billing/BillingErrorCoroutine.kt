/*
 * Suspending helper forwarding a billing error code to onError.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal suspend fun BillingCallback.notifyBillingError(error: IKSdkBillingErrorCode) {
    onError(error)
}
