/*
 * Builds a table from IKAdFormat ordinals to case numbers 1 through 9, so code can switch on an ad
 * format by integer. Slots for constants that are not listed stay 0, which matches no case.
 */
package com.google.ik_sdk.ad;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;

public abstract class AdFormatMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's current constant count, so every ordinal has a slot.
        int[] mapping = new int[IKAdFormat.values().length];
        // Each assignment is guarded on its own: if a constant is missing at run time,
        // NoSuchFieldError skips only that entry and the rest still fill in. For example, INTER's
        // slot gets 1 and BANNER's slot gets 4.
        try {
            mapping[IKAdFormat.INTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[IKAdFormat.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[IKAdFormat.NATIVE_BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[IKAdFormat.BANNER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[IKAdFormat.REWARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[IKAdFormat.BANNER_INLINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[IKAdFormat.MREC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[IKAdFormat.NATIVE_FULL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[IKAdFormat.BANNER_COLLAPSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
