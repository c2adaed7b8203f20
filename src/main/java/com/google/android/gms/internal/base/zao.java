/*
 * Registers a broadcast receiver, using the flags overload of registerReceiver when zan.zaa()
 * returns true and the plain overload otherwise. Returns the first matching sticky intent, or
 * null.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import compat.ReceiverRegistrar;

public final class zao extends ReceiverRegistrar {
    @Deprecated
    @ResultIgnorabilityUnspecified
    @Nullable
    public static Intent zaa(Context context, @Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // The flags value is 2 if zan.zaa() also returns true on this second call, else 0.
            return context.registerReceiver(broadcastReceiver, intentFilter, zan.zaa() ? 2 : 0);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
