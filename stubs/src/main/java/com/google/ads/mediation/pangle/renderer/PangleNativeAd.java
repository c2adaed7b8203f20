// Stand-in for the AdMob Pangle adapter's native ad (not served): only the Mobile Ads callback that ads/mediation/bridge reports to.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class PangleNativeAd {
    public MediationNativeAdCallback i;
}
