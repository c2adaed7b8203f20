// Stand-in for Vungle's com.vungle.ads.RewardedAd (not served): only the members that vungle/bridge calls; a load never fills.
package com.vungle.ads;

public class RewardedAd {
    public void setAdListener(RewardedAdListener listener) {
    }

    public void setUserId(String userId) {
    }

    /**
     * Does nothing, so no load result ever reaches the listener, unlike Vungle's load.
     */
    public void load(String adMarkup) {
    }
}
