package com.google.ik_sdk.banner2;

import com.google.ik_sdk.ads.AdType2;

public final class InlineBannerAdType extends AdType2 {

    public InlineBannerAdType() {
        super("banner_inline");
    }
}
