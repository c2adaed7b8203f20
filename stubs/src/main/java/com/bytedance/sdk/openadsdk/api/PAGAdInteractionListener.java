// Stand-in for Pangle's ad interaction listener (not served): the show, click and dismiss calls that its
// app-open, interstitial, native and rewarded listeners share and that ads/mediation/bridge hears.
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
