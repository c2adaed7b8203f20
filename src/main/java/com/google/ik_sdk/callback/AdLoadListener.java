/*
 * Load outcome callback: either a failure with its error or a success with no payload.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdLoadListener {
    void onAdLoadFail(IKAdError error);
    void onAdLoaded();
}
