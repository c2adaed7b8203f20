/*
 * Ad type built on AdType2 with the key "inter".
 */
package com.google.ik_sdk.load;

import com.google.ik_sdk.callback.AdType2;

public final class InterstitialAdType extends AdType2 {
    public InterstitialAdType() {
        super("inter");
    }
}
