package com.google.ik_sdk.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ik_sdk.ads.ArgChecks;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;

/**
 * Base for listeners that receive ad network lifecycle events, which are dismiss, error, event,
 * show and showed. Each is reported with three strings and a fourth value: a string, an IKAdError
 * for errors, or an int state plus a string for showed.
 */
public abstract class AdEventListener {

    /**
     * The default only validates its arguments by passing each value with its parameter name to
     * ArgChecks. An override that still wants these checks should call super.
     */
    public void logAdEvent(@Nullable String adNetworkName, @Nullable String screen, @Nullable String scriptName, @NonNull String adUUID) {
        ArgChecks.INSTANCE.checkPairs(adNetworkName, "adNetworkName", screen, "screen", scriptName, "scriptName", adUUID, "adUUID");
    }

    public abstract void onNetworkDismiss(@NonNull String message, @NonNull String message2, @NonNull String message3, @NonNull String message4);

    public abstract void onNetworkError(@NonNull String message, @NonNull String message2, @NonNull String message3, @NonNull IKAdError error);

    public abstract void onNetworkEvent(@NonNull String message, @NonNull String message2, @NonNull String message3, @NonNull String message4);

    /**
     * Unlike the other callbacks, the showed event carries an int state before its last string.
     */
    public abstract void onNetworkShowed(@NonNull String message, @NonNull String message2, @NonNull String message3, int state, @NonNull String message4);

    public abstract void onNetworkShow(@NonNull String message, @NonNull String message2, @NonNull String message3, @NonNull String message4);
}
