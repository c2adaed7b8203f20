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

    /** The ad is on screen (a rewarded ad's show); a listener that does not report it ignores it. */
    default void onAdShown(@NonNull String message) {
    }

    /** The user earned a rewarded ad's reward; a listener that does not report it ignores it. */
    default void onUserRewarded(@NonNull String message) {
    }
}
