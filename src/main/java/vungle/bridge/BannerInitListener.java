/*
 * Listener for VungleInitializer that builds and loads a banner for the stored VungleRtbBannerAd
 * once initialization ends. On success it wraps the banner in a RelativeLayout sized from the
 * AdSize and creates the banner through bannerAd.h. It then registers bannerAd as the banner's
 * listener, applies any watermark, centers the banner in the layout and loads the markup. On error
 * it logs the error and reports the failure. All inputs are captured at construction and read only
 * in the callbacks.
 */
package vungle.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbBannerAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.vungle.ads.d2_2;

public final class BannerInitListener implements VungleInitializer.VungleInitializationListener {

    public final Context context;
    public final VungleRtbBannerAd bannerAd;
    public final String watermark;
    public final String placementId;
    public final String adMarkup;
    public final d2_2 bannerView;
    public final AdSize adSize;

    public BannerInitListener(
            VungleRtbBannerAd bannerAd,
            Context context,
            String placementID,
            AdSize adSize,
            d2_2 bannerView,
            String adMarkup,
            String watermark) {
        this.bannerAd = bannerAd;
        this.context = context;
        this.placementId = placementID;
        this.adSize = adSize;
        this.bannerView = bannerView;
        this.adMarkup = adMarkup;
        this.watermark = watermark;
    }

    @Override
    public void onInitializeError(AdError error) {
        // Logs at warning level, then passes the same AdError to bannerAd.c.onFailure. Nothing is
        // retried.
        Log.w(VungleMediationAdapter.TAG, error.toString());
        bannerAd.c.onFailure(error);
    }

    @Override
    public void onInitializeSuccess() {
        // Container layout that hosts the banner.
        bannerAd.g = new RelativeLayout(context);
        // Size values come from the AdSize, converted to pixels for this context's display.
        int adHeight = adSize.getHeightInPixels(context);
        // A non-positive height falls back to bannerView. For example, a bannerView height of 50
        // at density 2.75 gives Math.round(137.5) = 138 pixels.
        if (adHeight <= 0) {
            // Fall back to the banner size's height, converted to pixels
            float density = context.getResources().getDisplayMetrics().density;
            adHeight = Math.round(bannerView.getHeight() * density);
        }

        // Only the height has a fallback; the width is taken from getWidthInPixels as it is.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(adSize.getWidthInPixels(context), adHeight);
        bannerAd.g.setLayoutParams(layoutParams);

        // Create Vungle banner object
        bannerAd.f = bannerAd.h.createBannerAd(context, placementId, bannerView);
        // bannerAd itself receives the banner's ad events.
        bannerAd.f.setAdListener(bannerAd);

        // TextUtils.isEmpty is true for both null and an empty string, so the watermark is set
        // only when it has content. It is set before load is called.
        if (!TextUtils.isEmpty(watermark)) {
            bannerAd.f.getAdConfig().setWatermark(watermark);
        }

        // WRAP_CONTENT plus both centering rules keep the banner in the middle of the container,
        // whatever its own size.
        RelativeLayout.LayoutParams bannerLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The banner view is attached to the container before load runs.
        bannerAd.g.addView(bannerAd.f, bannerLayoutParams);

        // Load the Vungle ad.
        bannerAd.f.load(adMarkup);
    }
}
