// Stand-in for the AdMob Meta adapter's FacebookRtbNativeAd (not served): only the Mobile Ads callback that ads/mediation/bridge reports the video's end to.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookRtbNativeAd {
    public MediationNativeAdCallback f;
}
