/*
 * Receives the outcome of a billing operation: PurchaseInfo on success, or an SDK billing error
 * code on failure.
 */
package com.google.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public interface BillingCallback {
    void onSuccess(PurchaseInfo purchaseInfo);

    void onError(IKSdkBillingErrorCode iKSdkBillingErrorCode);
}
