package com.google.ik_sdk.mediation

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration

/**
 * The FairBid custom event's interstitial handed to AdMob; written from its callers: it keeps the
 * load callback, and the show callback once AdMob has it.
 */
class AdCallbackWrapper(
    val configuration: MediationInterstitialAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
) {
    /** Null until a load succeeds; show failures go to it. */
    var callback: MediationInterstitialAdCallback? = null
}
