/*
 * Interstitial ad object handed back to mediation. It holds the request configuration and the load
 * callback. Its showAd never displays anything: it logs and then reports error 102 through
 * adCallback. Both adCallback and renderer are public mutable fields that are assigned from
 * outside this class.
 */
package com.google.ik_sdk.aps

import android.content.Context
import apsshared.AdRenderer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.ik_sdk.util.AdLogger

class InterstitialAdWrapper(
    val configuration: MediationInterstitialAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationInterstitialAd?, MediationInterstitialAdCallback?>,
) : MediationInterstitialAd {

    /**
     * While this is null, the safe call in showAd skips the failure report, so showAd only logs.
     */
    var adCallback: MediationInterstitialAdCallback? = null
    var renderer: AdRenderer? = null


    override fun showAd(context: Context) {

        logMessage("The interstitial ad was shown.")
        // Showing always reports a failure to the mediation callback
        adCallback?.onAdFailedToShow(
            AdError(
                102,
                "No ads to show",
                "com.google.ads.mediation.ikm_sdk.customevent"
            )
        )
    }

    /**
     * Wraps the text in a MessageSupplier, because AdLogger takes a message supplier rather than a
     * plain string.
     */
    fun logMessage(message: String) {
        AdLogger.log("APSInterCustomEvent", MessageSupplier(message))
    }

}
