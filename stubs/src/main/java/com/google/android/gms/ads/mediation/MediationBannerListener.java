// Stand-in for Google Mobile Ads' mediation banner listener (ads-lite 19.0.1 holds an older one
// whose load failure takes an int code): the members that the tree's Vungle adapter listeners call.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * It lacks the SDK's onAdClosed, so no banner close can be reported through it.
 */
public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdLeftApplication(MediationBannerAdapter adapter);

    void onAdClicked(MediationBannerAdapter adapter);
}
