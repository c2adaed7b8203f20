/*
 * Ad type built on AdType2 with the key "native_full".
 */
package com.google.ik_sdk.nativead;

import com.google.ik_sdk.callback.AdType2;

public final class AdEventReporter extends AdType2 {
    public AdEventReporter() {
        super("native_full");
    }
}
