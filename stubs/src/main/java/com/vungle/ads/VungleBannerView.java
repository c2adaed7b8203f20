// Stand-in for Vungle's com.vungle.ads.VungleBannerView (not served): only the members that vungle/bridge calls; a load never fills.
package com.vungle.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class VungleBannerView extends RelativeLayout {
    private final c_2 adConfig = new c_2();

    public VungleBannerView(Context context) {
        super(context);
    }

    public VungleBannerView(Context context, String placementId, d2_2 adSize) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
    }

    public c_2 getAdConfig() {
        return adConfig;
    }

    /**
     * Does nothing, so no listener hears onAdLoaded or onAdFailedToLoad, unlike Vungle's load.
     */
    public void load(String adMarkup) {
    }
}
