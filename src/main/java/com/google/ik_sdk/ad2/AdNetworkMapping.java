/*
 * Lookup table that turns AdNetwork ordinals into dense case labels 1 to 4. Any network not listed
 * keeps 0, so it matches no case label.
 */
package com.google.ik_sdk.ad2;

import com.dortalor.android.sdk.data.dto.AdNetwork;

public abstract class AdNetworkMapping {
    // Maps AdNetwork ordinals to the case labels used by switches over AdNetwork.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AdNetwork.values().length];
        // If a constant is missing from AdNetwork at runtime, its slot simply stays 0 and the
        // class still initializes. For example, AD_MAX's ordinal slot gets 4.
        try {
            mapping[AdNetwork.AD_MOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdNetwork.AD_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdNetwork.AD_IK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdNetwork.AD_MAX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
