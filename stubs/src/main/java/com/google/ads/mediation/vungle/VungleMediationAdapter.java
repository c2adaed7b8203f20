// Stand-in for the Vungle adapter's com.google.ads.mediation.vungle.VungleMediationAdapter (not served): the log tag that vungle/bridge uses and the AdError that app/mediation/vungle logs for a Vungle error.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
    public static final String TAG = VungleMediationAdapter.class.getSimpleName();
    public static final String ERROR_DOMAIN = "com.vungle.ads";

    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getErrorMessage(), ERROR_DOMAIN);
    }
}
