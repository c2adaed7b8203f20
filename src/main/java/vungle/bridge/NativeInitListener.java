/*
 * Listener for VungleInitializer that creates, configures and loads the native ad for a
 * VungleRtbNativeAd. Unlike the other listeners here, it logs errors at debug level before passing
 * them to nativeAd.c.onFailure. On success it sets the ad options position and the listener, puts
 * a new MediaView in nativeAd.g, applies any watermark, and then loads.
 */
package vungle.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.ads.mediation.vungle.rtb.VungleRtbNativeAd;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.internal.ui.view.MediaView;

public final class NativeInitListener implements VungleInitializer.VungleInitializationListener {

    public final int adOptionsPosition;
    public final Context context;
    public final String placementId;
    public final String watermark;
    public final VungleRtbNativeAd nativeAd;

    public NativeInitListener(
            VungleRtbNativeAd nativeAd,
            Context context,
            String placementId,
            int adOptionsPosition,
            String watermark) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.placementId = placementId;
        this.adOptionsPosition = adOptionsPosition;
        this.watermark = watermark;
    }

    @Override
    public void onInitializeError(AdError error) {
        Log.d(VungleMediationAdapter.TAG, error.toString());
        nativeAd.c.onFailure(error);
    }

    @Override
    public void onInitializeSuccess() {
        nativeAd.f = nativeAd.i.createNativeAd(context, placementId);
        nativeAd.f.setAdOptionsPosition(adOptionsPosition);
        nativeAd.f.setAdListener(nativeAd);
        nativeAd.g = new MediaView(context);
        // A null or empty watermark is skipped. When present, it is set before load.
        if (!TextUtils.isEmpty(watermark)) {
            nativeAd.f.getAdConfig().setWatermark(watermark);
        }
        // The load argument is read from nativeAd.h at this moment, not captured in the
        // constructor like the other values.
        nativeAd.f.load(nativeAd.h);
    }
}
