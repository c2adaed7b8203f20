/*
 * Load result callback: on success it gets a message and the loaded ad, which may be null. On
 * failure it gets a message and an IKAdError.
 */
package com.google.ik_sdk.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;

public interface AdLoadCallback {
    void onAdError(@NonNull String message, @NonNull IKAdError error);

    void onAdLoadedData(@NonNull String message, @Nullable IKSdkBaseLoadedAd data);
}
