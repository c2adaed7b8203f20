// Stand-in for Smaato's com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.interstitial.model.csm;

public class InterstitialCsmBaseDelegate {
}
