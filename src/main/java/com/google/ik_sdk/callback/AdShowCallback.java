package com.google.ik_sdk.callback;

import androidx.annotation.NonNull;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import kotlin.coroutines.Continuation;

/**
 * awaitResult takes a Continuation, so it may suspend instead of returning at once.
 */
public interface AdShowCallback {
    Object awaitResult(int value, Continuation continuation);
    void onAdDismiss();
    void onAdProgress(int progress);
    void onAdShowFail(@NonNull IKAdError error);

    /** The show priority of the ad about to be shown; a callback that does not track it ignores it. */
    default void onShowPriority(int showPriority) {
    }
}
