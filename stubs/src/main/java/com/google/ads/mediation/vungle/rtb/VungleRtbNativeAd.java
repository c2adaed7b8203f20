// Stand-in for the Vungle adapter's com.google.ads.mediation.vungle.rtb.VungleRtbNativeAd (not served): only the fields that vungle/bridge sets and reads.
package com.google.ads.mediation.vungle.rtb;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.internal.ui.view.MediaView;

public class VungleRtbNativeAd implements NativeAdListener {
    public AdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> c;
    public NativeAd f;
    public MediaView g;
    public String h;
    public VungleFactory i;
}
