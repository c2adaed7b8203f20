/*
 * Relays Vungle interstitial events to the object returned by VungleInterstitialAdapter.k, with
 * the adapter as the source. A null check runs before each call, so events are dropped when that
 * object is absent. Start maps to opened and end maps to closed, while clicks, leaving the app and
 * loads keep their names. Load failures become an AdError, are logged and then forwarded, while
 * play failures are only logged.
 */
package app.mediation.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;
import com.vungle.ads.d0_2;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInterstitialAdListener implements InterstitialAdListener {
    
    public final VungleInterstitialAdapter adapter;
    
    public VungleInterstitialAdListener(VungleInterstitialAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public final void onAdClicked(d0_2 baseAd) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter);
        }
    }
    
    /**
     * The end of an interstitial is reported as the ad being closed.
     */
    @Override
    public final void onAdEnd(d0_2 baseAd) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter);
        }
    }
    
    /**
     * getAdError converts the Vungle error to an AdError, and the warning is logged whether or not
     * anything receives the forward.
     */
    @Override
    public final void onAdFailedToLoad(d0_2 baseAd, VungleError vungleError) {
        AdError error = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
        VungleInterstitialAdapter interstitialAdapter = adapter;
        if (VungleInterstitialAdapter.k(interstitialAdapter) != null) {
            VungleInterstitialAdapter.k(interstitialAdapter).onAdFailedToLoad(interstitialAdapter, error);
        }
    }
    
    /**
     * Play errors stop here: they are logged under VungleMediationAdapter.TAG and never forwarded.
     */
    @Override
    public final void onAdFailedToPlay(d0_2 baseAd, VungleError vungleError) {
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }
    
    @Override
    public final void onAdImpression(d0_2 baseAd) {
    }
    
    @Override
    public final void onAdLeftApplication(d0_2 baseAd) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter);
        }
    }
    
    /**
     * VungleInterstitialInitListener installs this listener before load(null), so the outcome of
     * that load can land here.
     */
    @Override
    public final void onAdLoaded(d0_2 baseAd) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter);
        }
    }
    
    /**
     * Opening is reported at start here, not at click as the banner listener does.
     */
    @Override
    public final void onAdStart(d0_2 baseAd) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter);
        }
    }
}
