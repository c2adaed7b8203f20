package com.dortalor.sdk.ads;

/**
 * Told when a banner's web ad has loaded (InterstitialController, through AdLoadListener).
 */
public interface AdEventMarker {
    void onWebAdReady(AdWebView dortaLorWebAdView, String timeUTC);
}
