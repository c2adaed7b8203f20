// Stand-in for the APS SDK's DtbCommonUtils (not served): the string check the tree calls.
package com.amazon.device.ads;

public final class DtbCommonUtils {
    private DtbCommonUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
