// Stand-in for Vungle's com.vungle.ads.NativeAd (not served): only the members that vungle/bridge calls; a load never fills.
package com.vungle.ads;

public class NativeAd {
    private final c_2 adConfig = new c_2();

    public void setAdOptionsPosition(int position) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    public c_2 getAdConfig() {
        return adConfig;
    }

    /**
     * Does nothing, so no listener hears a load result, unlike the Vungle SDK's load.
     */
    public void load(String adMarkup) {
    }
}
