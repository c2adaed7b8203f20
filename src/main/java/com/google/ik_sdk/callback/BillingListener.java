/*
 * Billing callbacks: setup finished, history restored, a purchase result with its message, whether
 * data was saved, and errors carrying a code and a Throwable.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public interface BillingListener {
    public void onBillingDataSave(boolean saved);
    public void onBillingError(IKSdkBillingErrorCode errorCode, Throwable throwable);
    public void onBillingInitialized();
    public void onPurchaseHistoryRestored();
    public void onPurchaseResult(PurchaseInfo purchaseInfo, String message);
}
