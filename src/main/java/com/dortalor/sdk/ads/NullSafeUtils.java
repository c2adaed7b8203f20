/*
 * Turns nullable boxed values and strings into plain values, substituting the empty string, 0.0,
 * 0L or false when the input is null.
 */
package com.dortalor.sdk.ads;

public abstract class NullSafeUtils {

    public static final String nullToString(String string) {
        return string == null ? "" : string;
    }

    public static final double nullToDouble(Double d2) {
        return d2 == null ? 0.0d : d2.doubleValue();
    }

    public static final long nullToLong(Long l) {
        return l == null ? 0L : l.longValue();
    }

    public static final boolean nullToBoolean(Boolean bool) {
        return bool == null ? false : bool.booleanValue();
    }
}
