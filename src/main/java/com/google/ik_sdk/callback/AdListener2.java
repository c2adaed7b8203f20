package com.google.ik_sdk.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

/**
 * Per-ad event callbacks. Message arguments must not be null; onAdData and onAdValue accept null
 * data.
 */
public interface AdListener2 {
    void onAdClicked(@NonNull String message);

    void onAdClosed(@NonNull String message);

    void onAdData(@Nullable Object data);

    void onAdFail(@NonNull String message, @NonNull IKAdError error);

    void onAdId(@NonNull String message);

    void onAdImpression(@NonNull String message);

    void onAdLoaded(@NonNull String message);

    void onAdValue(@NonNull String message, @Nullable Object data);
}
