/*
 * Ad type whose AdType2 key is the string banner.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.callback.AdType2;

public final class BannerAdType extends AdType2 {

    public BannerAdType() {
        super("banner");
    }
}
