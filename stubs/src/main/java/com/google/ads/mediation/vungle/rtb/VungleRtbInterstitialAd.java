// Stand-in for the Vungle adapter's com.google.ads.mediation.vungle.rtb.VungleRtbInterstitialAd (not served): only the fields that vungle/bridge sets and reads.
package com.google.ads.mediation.vungle.rtb;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;

public class VungleRtbInterstitialAd implements InterstitialAdListener {
    public AdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> c;
    public InterstitialAd f;
    public VungleFactory g;
}
