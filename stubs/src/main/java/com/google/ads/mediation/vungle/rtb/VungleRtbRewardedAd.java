// Stand-in for the Vungle adapter's com.google.ads.mediation.vungle.rtb.VungleRtbRewardedAd (not served): only the fields that vungle/bridge sets and reads.
package com.google.ads.mediation.vungle.rtb;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;

public class VungleRtbRewardedAd implements RewardedAdListener {
    public AdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> c;
    public RewardedAd f;
    public VungleFactory g;
}
