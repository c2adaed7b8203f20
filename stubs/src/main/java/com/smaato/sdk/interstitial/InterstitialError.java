// Stand-in for Smaato's com.smaato.sdk.interstitial.InterstitialError (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    INTERNAL_ERROR
}
