package com.google.ik_sdk.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Network load callbacks: the network's name, and the loaded ad or the error (may be null).
 */
public interface AdNetworkCallback {
    void onAdLoaded(@NonNull String adNetwork, @Nullable Object data);

    void onAdLoadFail(@NonNull String adNetwork, @Nullable Object data);
}
