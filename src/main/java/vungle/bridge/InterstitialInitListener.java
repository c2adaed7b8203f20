/*
 * Listener for VungleInitializer that creates, wires and loads the ad for a
 * VungleRtbInterstitialAd. On error, the AdError is logged at warning level and passed to
 * interstitialAd.c.onFailure. On success, the ad is created through interstitialAd.g with the
 * stored placement and config, given interstitialAd as its listener and loaded with the stored
 * markup.
 */
package vungle.bridge;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbInterstitialAd;
import com.google.android.gms.ads.AdError;

public final class InterstitialInitListener implements VungleInitializer.VungleInitializationListener {

    public final String placementId;
    public final com.vungle.ads.c_2 adConfig;
    public final Context context;
    public final String adMarkup;
    public final VungleRtbInterstitialAd interstitialAd;

    public InterstitialInitListener(
            VungleRtbInterstitialAd interstitialAd,
            Context context,
            String placementId,
            com.vungle.ads.c_2 adConfig,
            String adMarkup) {
        this.interstitialAd = interstitialAd;
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.adMarkup = adMarkup;
    }

    @Override
    public void onInitializeError(AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        interstitialAd.c.onFailure(error);
    }

    @Override
    public void onInitializeSuccess() {
        // The created ad is stored in interstitialAd.f first, and the listener and load calls then
        // go through that field.
        interstitialAd.f = interstitialAd.g.createInterstitialAd(context, placementId, adConfig);
        interstitialAd.f.setAdListener(interstitialAd);
        interstitialAd.f.load(adMarkup);
    }
}
