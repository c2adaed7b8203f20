/*
 * Translates Vungle banner events into calls on the object returned by
 * VungleInterstitialAdapter.j, passing the adapter as the source. Each forward first checks that
 * object for null, so events are dropped when it is absent. Load failures are converted to AdError
 * with VungleMediationAdapter.getAdError and logged before they are forwarded, while play failures
 * are only logged.
 */
package app.mediation.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;
import com.vungle.ads.d0_2;
import com.vungle.ads.BannerAdListener;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleBannerAdListener implements BannerAdListener {
    
    public final VungleInterstitialAdapter adapter;
    
    public VungleBannerAdListener(VungleInterstitialAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    /**
     * A banner click is reported as a click and then an open, in that order.
     */
    @Override
    public final void onAdClicked(d0_2 baseAd) {
        VungleInterstitialAdapter interstitialAdapter = adapter;
        if (VungleInterstitialAdapter.j(interstitialAdapter) != null) {
            VungleInterstitialAdapter.j(interstitialAdapter).onAdClicked(interstitialAdapter);
            VungleInterstitialAdapter.j(interstitialAdapter).onAdOpened(interstitialAdapter);
        }
    }
    
    @Override
    public final void onAdEnd(d0_2 baseAd) {
    }
    
    /**
     * The error is logged first, so the failure is still recorded when there is nothing to forward
     * it to.
     */
    @Override
    public final void onAdFailedToLoad(d0_2 baseAd, VungleError vungleError) {
        AdError error = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error);
        }
    }
    
    /**
     * Nothing is forwarded here; the converted error reaches only the log under
     * VungleMediationAdapter.TAG.
     */
    @Override
    public final void onAdFailedToPlay(d0_2 baseAd, VungleError error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }
    
    @Override
    public final void onAdImpression(d0_2 baseAd) {
    }
    
    @Override
    public final void onAdLeftApplication(d0_2 baseAd) {
        VungleInterstitialAdapter interstitialAdapter = adapter;
        if (VungleInterstitialAdapter.j(interstitialAdapter) != null) {
            VungleInterstitialAdapter.j(interstitialAdapter).onAdLeftApplication(interstitialAdapter);
        }
    }
    
    /**
     * VungleBannerInitListener installs this listener before it calls load(null), so results of
     * that load can arrive here.
     */
    @Override
    public final void onAdLoaded(d0_2 baseAd) {
        VungleInterstitialAdapter interstitialAdapter = adapter;
        if (VungleInterstitialAdapter.j(interstitialAdapter) != null) {
            VungleInterstitialAdapter.j(interstitialAdapter).onAdLoaded(interstitialAdapter);
        }
    }
    
    @Override
    public final void onAdStart(d0_2 baseAd) {
    }
}
