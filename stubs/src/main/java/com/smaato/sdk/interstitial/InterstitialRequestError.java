// Stand-in for Smaato's com.smaato.sdk.interstitial.InterstitialRequestError (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
}
