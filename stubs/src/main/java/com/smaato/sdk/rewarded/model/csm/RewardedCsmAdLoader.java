// Stand-in for Smaato's com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.rewarded.model.csm;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;

public class RewardedCsmAdLoader {
    public static void loadWithDelegate(RewardedCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
    }
}
