// Stand-in for the APS SDK's bid response (not served): no APS bid service answers here, so none is ever made.
package com.amazon.device.ads;

public final class DTBAdResponse {
    private DTBAdResponse() {
    }
}
