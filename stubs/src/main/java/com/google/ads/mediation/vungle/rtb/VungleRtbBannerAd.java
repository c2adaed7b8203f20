// Stand-in for the Vungle adapter's com.google.ads.mediation.vungle.rtb.VungleRtbBannerAd (not served): only the fields that vungle/bridge sets and reads.
package com.google.ads.mediation.vungle.rtb;

import android.widget.RelativeLayout;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.VungleBannerView;

public class VungleRtbBannerAd implements BannerAdListener {
    public AdLoadCallback<MediationBannerAd, MediationBannerAdCallback> c;
    public VungleBannerView f;
    public RelativeLayout g;
    public VungleFactory h;
}
