// Stand-in for Smaato's com.smaato.sdk.interstitial.view.InterstitialAdActivity (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.interstitial.view;

public class InterstitialAdActivity {
    public OrientationManager orientationManager;

    public static void d(Long a0, android.widget.TextView a1) {
    }

    public static class OrientationManager {
        public void restoreOriginalOrientation(android.content.Context context) {
        }
    }
}
