/*
 * Completes interstitial setup when Vungle initialization finishes. On error it reports to the
 * stored MediationInterstitialListener and logs. On success it creates an InterstitialAd, passes
 * it to VungleInterstitialAdapter.n, attaches a VungleInterstitialAdListener and starts the load.
 */
package app.mediation.vungle;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInterstitialInitListener implements VungleInitializer.VungleInitializationListener {
    public final VungleInterstitialAdapter adapter;
    public final Context context;
    public final String appId;
    public final com.vungle.ads.c_2 adConfig;
    public final MediationInterstitialListener listener;
    
    public VungleInterstitialInitListener(VungleInterstitialAdapter adapter, Context context, String appId, com.vungle.ads.c_2 adconfig, MediationInterstitialListener listener) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.appId = appId;
        this.adConfig = adconfig;
        this.listener = listener;
    }
    
    /**
     * This uses the listener captured at construction, not one read from the adapter, and it
     * forwards before it logs.
     */
    @Override
    public final void onInitializeError(AdError adError) {
        listener.onAdFailedToLoad(this.adapter, adError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }
    
    @Override
    public final void onInitializeSuccess() {
        // appId and adConfig are passed straight to the InterstitialAd constructor.
        InterstitialAd interstitial = new InterstitialAd(context, appId, adConfig);
        VungleInterstitialAdapter.n(adapter, interstitial);
        // The ad listener is set before load(null) so that load callbacks reach
        // VungleInterstitialAdListener.
        VungleInterstitialAdapter.i(adapter).setAdListener(new VungleInterstitialAdListener(adapter));
        VungleInterstitialAdapter.i(adapter).load(null);
    }
}
