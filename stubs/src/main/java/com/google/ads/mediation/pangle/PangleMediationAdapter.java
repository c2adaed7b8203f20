// Stand-in for the AdMob Pangle adapter's PangleMediationAdapter (not served): only the log tag that ads/mediation/bridge logs under.
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    public static final String TAG = PangleMediationAdapter.class.getSimpleName();
}
