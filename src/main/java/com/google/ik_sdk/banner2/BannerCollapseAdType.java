/*
 * Ad type whose AdType2 key is the string banner_collapse.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.callback.AdType2;

public final class BannerCollapseAdType extends AdType2 {

    public BannerCollapseAdType() {
        super("banner_collapse");
    }
}
