/*
 * Ad type built on AdType2 with the key "native".
 */
package com.google.ik_sdk.nativead;

import com.google.ik_sdk.callback.AdType2;

public final class NativeAdType extends AdType2 {
    public NativeAdType() {
        super("native");
    }
}
