// Stand-in for the Vungle adapter's com.google.ads.mediation.vungle.VungleMediationAdapter (not served): only the log tag that vungle/bridge uses.
package com.google.ads.mediation.vungle;

public class VungleMediationAdapter {
    public static final String TAG = VungleMediationAdapter.class.getSimpleName();
}
