/*
 * Receives either a list of product details on success or an error message string.
 */
package com.google.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.SdkProductDetails;
import java.util.List;

public interface ProductCallback {
    void onError(String str);

    void onSuccess(List<SdkProductDetails> list);
}
