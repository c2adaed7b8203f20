// Stand-in for the Vungle adapter's com.google.ads.mediation.vungle.VungleFactory (not served): builds the Vungle ad objects that vungle/bridge loads; none of them ever fills.
package com.google.ads.mediation.vungle;

import android.content.Context;

import com.vungle.ads.InterstitialAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.c_2;
import com.vungle.ads.d2_2;

public class VungleFactory {
    /**
     * Ignores placementId and adSize or adConfig, which the adapter's factory hands to each Vungle
     * ad.
     */
    public VungleBannerView createBannerAd(Context context, String placementId, d2_2 adSize) {
        return new VungleBannerView(context);
    }

    public InterstitialAd createInterstitialAd(Context context, String placementId, c_2 adConfig) {
        return new InterstitialAd();
    }

    public RewardedAd createRewardedAd(Context context, String placementId, c_2 adConfig) {
        return new RewardedAd();
    }

    public NativeAd createNativeAd(Context context, String placementId) {
        return new NativeAd();
    }
}
