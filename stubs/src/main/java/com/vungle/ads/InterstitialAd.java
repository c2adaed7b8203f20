// Stand-in for Vungle's com.vungle.ads.InterstitialAd (not served): only the members that vungle/bridge calls; a load never fills.
package com.vungle.ads;

public class InterstitialAd {
    public void setAdListener(InterstitialAdListener listener) {
    }

    public void load(String adMarkup) {
    }
}
