/*
 * Callback contract that reports either success or failure with an IKAdError.
 */
package com.google.ik_sdk.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdCallback {

    void onSuccess();

    void onError(IKAdError error);

}
