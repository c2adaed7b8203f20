// Stand-in for the load callback that the Vungle adapter's rtb ads hold (not served): the Mobile Ads load callback with the AdError form of onFailure that vungle/bridge calls (ads-lite 19.0.1 has only the String form).
package com.google.ads.mediation.vungle.rtb;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public interface AdLoadCallback<A, C> extends MediationAdLoadCallback<A, C> {
    void onFailure(AdError error);
}
