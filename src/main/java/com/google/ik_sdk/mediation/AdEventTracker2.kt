package com.google.ik_sdk.mediation

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback

/**
 * The FairBid custom event's interstitial that SetupWrapper hands on as an ad callback holder;
 * written from its callers: the interstitial loader answers Google's mediation through adCallback
 * and keeps the show callback that its success returns, which the FairBid listener reports to.
 */
class AdEventTracker2(
    val adCallback: MediationAdLoadCallback<AdEventTracker2, MediationInterstitialAdCallback>
) {
    var callback: MediationInterstitialAdCallback? = null
}
