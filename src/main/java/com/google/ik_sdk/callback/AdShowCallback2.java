/*
 * Show outcome callback for a loaded ad: a click, a failure with its IKAdError, or the shown ad
 * itself.
 */
package com.google.ik_sdk.callback;

import androidx.annotation.NonNull;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;

public interface AdShowCallback2 {
    void onAdClick();
    void onAdShowFail(@NonNull IKAdError error);
    void onAdShowed(@NonNull IKSdkBaseLoadedAd adInterstitial);
}
