package com.google.ik_sdk.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Network event callbacks; the message may be null, but the data must not be.
 */
public interface AdNetworkCallback {
    void onAdEvent(@Nullable String message, @NonNull Object data);

    void onAdStateChanged(@Nullable String message, @NonNull Object data);
}
