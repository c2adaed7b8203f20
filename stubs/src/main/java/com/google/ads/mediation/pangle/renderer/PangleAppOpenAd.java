// Stand-in for the AdMob Pangle adapter's app-open ad (not served): only the Mobile Ads callback that ads/mediation/bridge reports to.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

public class PangleAppOpenAd {
    public MediationAppOpenAdCallback i;
}
