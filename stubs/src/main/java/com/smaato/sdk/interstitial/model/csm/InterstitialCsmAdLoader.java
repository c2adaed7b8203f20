// Stand-in for Smaato's com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.interstitial.model.csm;

import com.smaato.sdk.core.csm.Network;

public class InterstitialCsmAdLoader {
    public static void loadWithDelegate(InterstitialCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
    }
}
