/*
 * Finishes banner setup once Vungle initialization reports back. On error it logs the AdError and
 * forwards it through VungleInterstitialAdapter.j. On success it hands a new RelativeLayout to
 * VungleInterstitialAdapter.m, sizes the view returned by h, creates a VungleBannerView and passes
 * it to l, attaches a VungleBannerAdListener, adds the banner centred into the view from h, and
 * loads it.
 */
package app.mediation.vungle;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.vungle.ads.d2_2;
import com.vungle.ads.VungleBannerView;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleBannerInitListener implements VungleInitializer.VungleInitializationListener {
    
    public final VungleInterstitialAdapter adapter;
    public final Context context;
    public final AdSize adSize;
    public final d2_2 bannerSize;
    public final String appId;
    
    public VungleBannerInitListener(VungleInterstitialAdapter it, Context context, AdSize adSize, d2_2 bannerSize, String appId) {
        super();
        this.adapter = it;
        this.context = context;
        this.adSize = adSize;
        this.bannerSize = bannerSize;
        this.appId = appId;
    }
    
    @Override
    public final void onInitializeError(AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        VungleInterstitialAdapter it = adapter;
        if (VungleInterstitialAdapter.j(it) != null) {
            VungleInterstitialAdapter.j(it).onAdFailedToLoad(it, error);
        }
    }
    
    @Override
    public final void onInitializeSuccess() {
        Context context = this.context;
        VungleInterstitialAdapter it = adapter;
        RelativeLayout layout = new RelativeLayout(context);
        VungleInterstitialAdapter.m(it, layout);
        AdSize adSize = this.adSize;
        int i = adSize.getHeightInPixels(context);
        d2_2 bannerSize = this.bannerSize;
        // This fallback applies when the AdSize gives no positive pixel height: the banner size
        // height is scaled by screen density, so 50 at density 2.75 gives 137.5, which rounds to
        // 138.
        if (i <= 0) {
            float mDensity = context.getResources().getDisplayMetrics().density;
            int height = bannerSize.getHeight();
            i = Math.round(mDensity * ((float)height));
        }
        // The width always comes from the AdSize; only the height has a fallback.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adSize.getWidthInPixels(context), i);
        VungleInterstitialAdapter.h(it).setLayoutParams(params);
        VungleBannerView banner = new VungleBannerView(context, appId, bannerSize);
        VungleInterstitialAdapter.l(it, banner);
        // The listener is set before load(null) below so that load results reach
        // VungleBannerAdListener.
        VungleInterstitialAdapter.g(it).setAdListener(new VungleBannerAdListener(it));
        // -2 is WRAP_CONTENT for both dimensions, and rules 14 and 15 with -1
        // (RelativeLayout.TRUE) are CENTER_HORIZONTAL and CENTER_VERTICAL, which centre the
        // banner.
        params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(14, -1);
        params.addRule(15, -1);
        VungleInterstitialAdapter.h(it).addView(VungleInterstitialAdapter.g(it), params);
        VungleInterstitialAdapter.g(it).load(null);
    }
}
