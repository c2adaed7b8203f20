// Stand-in for Smaato's com.smaato.sdk.interstitial.EventListener (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.interstitial;

public class EventListener {
    public void onAdFailedToLoad(com.smaato.sdk.interstitial.InterstitialRequestError a0) {
    }

    public void onAdError(InterstitialAd ad, InterstitialError error) {
    }
}
