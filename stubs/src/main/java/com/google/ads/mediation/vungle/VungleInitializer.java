// Stand-in for the Vungle adapter's com.google.ads.mediation.vungle.VungleInitializer (not served): only the listener type that vungle/bridge implements.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;

public class VungleInitializer {
    public interface VungleInitializationListener {
        void onInitializeError(AdError error);

        void onInitializeSuccess();
    }
}
