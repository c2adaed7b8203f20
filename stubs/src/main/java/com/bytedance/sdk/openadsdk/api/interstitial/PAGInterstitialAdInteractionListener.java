// Stand-in for Pangle's interstitial ad interaction listener (not served): the type that ads/mediation/bridge implements.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGInterstitialAdInteractionListener extends PAGAdInteractionListener {
}
