// Stand-in for the APS SDK's mediation network names (not served).
package com.amazon.device.ads;

public enum DTBAdNetwork {
    ADMOB,
    MAX
}
