/*
 * Purchase outcome callback: success with the purchase info and a message, or an error that names
 * the SKU and its code.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public interface PurchaseListener {
    void onPurchaseError(String sku, IKSdkBillingErrorCode errorCode);
    void onPurchaseSuccess(PurchaseInfo purchaseInfo, String message);
}
