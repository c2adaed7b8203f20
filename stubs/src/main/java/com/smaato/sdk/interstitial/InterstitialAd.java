// Stand-in for Smaato's com.smaato.sdk.interstitial.InterstitialAd (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.interstitial;

public class InterstitialAd {
}
