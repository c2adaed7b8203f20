/*
 * Load outcome callback with nullable payloads: an error on failure or data when ready.
 */
package com.google.ik_sdk.callback;

import androidx.annotation.Nullable;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdLoadCallback2 {
    void onAdFailed(@Nullable IKAdError error);
    void onAdReady(@Nullable Object data);
}
