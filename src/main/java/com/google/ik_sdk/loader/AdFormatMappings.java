/*
 * Builds a table that maps each IKAdFormat ordinal to a fixed case number from 1 to 7, so a switch
 * over ad formats can branch on plain ints. Formats not listed keep the default 0.
 */
package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;

public abstract class AdFormatMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per enum constant keeps every ordinal in range. For example, if NATIVE had
        // ordinal 2, mapping[2] would end as 3.
        int[] mapping = new int[IKAdFormat.values().length];
        // a constant missing at runtime is skipped
        try {
            mapping[IKAdFormat.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IKAdFormat.NATIVE_FULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IKAdFormat.NATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IKAdFormat.MREC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IKAdFormat.NATIVE_BANNER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IKAdFormat.BANNER_COLLAPSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IKAdFormat.BANNER_INLINE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
