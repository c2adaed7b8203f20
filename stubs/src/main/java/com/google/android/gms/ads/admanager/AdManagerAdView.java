// Stand-in for play-services-ads' AdManagerAdView (not in the served ads-lite 19): its banner loads as the AdView stand-in's does (a placeholder view online, the network error offline), inside this view.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class AdManagerAdView extends FrameLayout {
    private final AdView adView;

    public AdManagerAdView(Context context) {
        super(context);
        adView = new AdView(context);
        addView(adView);
    }

    public void setAdListener(AdListener adListener) {
        adView.setAdListener(adListener);
    }

    public void setAdSize(AdSize adSize) {
        adView.setAdSize(adSize);
    }

    public void setAdUnitId(String adUnitId) {
        adView.setAdUnitId(adUnitId);
    }

    public String getAdUnitId() {
        return adView.getAdUnitId();
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        adView.setOnPaidEventListener(onPaidEventListener);
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return adView.getOnPaidEventListener();
    }

    /** No mediation answers here, so a banner has no response info. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    /** Asks for the banner; the listener hears the outcome on the main thread. */
    public void loadAd(AdManagerAdRequest adRequest) {
        adView.loadAd(adRequest);
    }
}
