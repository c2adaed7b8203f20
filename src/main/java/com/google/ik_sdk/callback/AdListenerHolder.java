/*
 * Holds a nullable AdListener2 that callers read through a getter. Subclasses decide how each
 * event name and its payload are dispatched.
 */
package com.google.ik_sdk.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdListenerHolder {
    public AdListener2 adCallback;

    @Nullable
    public final AdListener2 getAdCallback() {
        return this.adCallback;
    }

    public abstract void dispatchEvent(@NonNull String message, @Nullable Object data);
}
