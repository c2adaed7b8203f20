package bigo.ads;

import sg.bigo.ads.BigoAdSdk;

/**
 * Bigo's start listener as the partner start passes it: nothing is done when Bigo has started.
 */
public final class BigoInitListener implements BigoAdSdk.InitListener {
    @Override
    public void onInitialized() {
    }
}
