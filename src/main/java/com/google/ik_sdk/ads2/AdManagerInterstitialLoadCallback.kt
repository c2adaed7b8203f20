/*
 * Passes the Google Mobile Ads interstitial load result straight to the wrapped
 * GetFirstAdContinuation without changing it. A loaded AdManagerInterstitialAd goes to its
 * onAdLoaded, and a LoadAdError goes to its onAdFailedToLoad.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.ik_sdk.ads4.GetFirstAdContinuation

/**
 * The Ad Manager interstitial load's answer (AdManagerInterstitialLoader): an Ad Manager ad is an
 * interstitial, so the AdMob load's answer takes it into the pool or hands the error on.
 */
class AdManagerInterstitialLoadCallback(private val answer: GetFirstAdContinuation) : AdManagerInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: AdManagerInterstitialAd) = answer.onAdLoaded(ad)

    override fun onAdFailedToLoad(loadAdError: LoadAdError) = answer.onAdFailedToLoad(loadAdError)
}
