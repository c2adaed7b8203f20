// Stand-in for Google Mobile Ads' mediation interstitial callback (ads-lite 19.0.1 holds an older one
// with no show failure): the members that the tree's custom events call.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
    void onAdLeftApplication();

    void onAdFailedToShow(AdError error);
}
