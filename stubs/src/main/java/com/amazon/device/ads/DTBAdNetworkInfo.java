// Stand-in for the APS SDK's DTBAdNetworkInfo (not served): the mediation network APS is told it runs under.
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }
}
