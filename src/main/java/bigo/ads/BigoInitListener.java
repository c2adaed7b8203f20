package bigo.ads;

import sg.bigo.ads.BigoAdSdk;

/**
 * The body is empty, so every method InitListener declares must have a default implementation.
 */
public final class BigoInitListener implements BigoAdSdk.InitListener {
}
