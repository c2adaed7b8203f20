/*
 * Ad type whose AdType2 key is the string banner_inline.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.callback.AdType2;

public final class InlineBannerAdType extends AdType2 {

    public InlineBannerAdType() {
        super("banner_inline");
    }
}
