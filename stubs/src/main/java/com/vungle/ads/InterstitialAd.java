// Stand-in for Vungle's com.vungle.ads.InterstitialAd (not served): only the members that vungle/bridge calls; a load never fills.
package com.vungle.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd() {
    }

    public InterstitialAd(Context context, String placementId, c_2 adConfig) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    /**
     * Does nothing, so the listener never hears onAdLoaded or onAdFailedToLoad, unlike the Vungle
     * SDK's load.
     */
    public void load(String adMarkup) {
    }
}
