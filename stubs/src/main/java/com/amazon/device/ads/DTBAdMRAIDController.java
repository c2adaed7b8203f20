// Stand-in for the APS SDK's MRAID controller (not served): the base of a controller of an APS ad view.
package com.amazon.device.ads;

public abstract class DTBAdMRAIDController {
    protected final DTBAdView adView;

    protected DTBAdMRAIDController(DTBAdView adView) {
        this.adView = adView;
    }
}
