// Stand-in for the APS SDK's ad type (not served): the kinds of APS ad the tree names.
package com.amazon.device.ads;

public enum AdType {
    DISPLAY
}
