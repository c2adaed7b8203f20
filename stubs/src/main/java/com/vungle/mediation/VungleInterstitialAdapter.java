// Stand-in for the AdMob Vungle adapter's com.vungle.mediation.VungleInterstitialAdapter (not served):
// only the field accessors that app/mediation/vungle calls (its banner and interstitial listeners,
// layout and ads). Nothing here requests an ad, so nothing builds it.
package com.vungle.mediation;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.VungleBannerView;

/**
 * Declared abstract, it implements none of the MediationInterstitialAdapter or
 * MediationBannerAdapter methods, so no ad request fills these fields; only the l, m and n setters
 * change them, and both listeners stay null.
 */
public abstract class VungleInterstitialAdapter implements MediationInterstitialAdapter, MediationBannerAdapter {
    private MediationBannerListener bannerListener;
    private MediationInterstitialListener interstitialListener;
    private RelativeLayout bannerLayout;
    private VungleBannerView bannerAd;
    private InterstitialAd interstitialAd;

    public static VungleBannerView g(VungleInterstitialAdapter adapter) {
        return adapter.bannerAd;
    }

    public static void l(VungleInterstitialAdapter adapter, VungleBannerView bannerAd) {
        adapter.bannerAd = bannerAd;
    }

    public static RelativeLayout h(VungleInterstitialAdapter adapter) {
        return adapter.bannerLayout;
    }

    public static void m(VungleInterstitialAdapter adapter, RelativeLayout bannerLayout) {
        adapter.bannerLayout = bannerLayout;
    }

    public static InterstitialAd i(VungleInterstitialAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static void n(VungleInterstitialAdapter adapter, InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
    }

    public static MediationBannerListener j(VungleInterstitialAdapter adapter) {
        return adapter.bannerListener;
    }

    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.interstitialListener;
    }
}
