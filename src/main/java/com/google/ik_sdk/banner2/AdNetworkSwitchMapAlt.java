/*
 * Holds the same ordinal-to-case table as AdNetworkSwitchMap but without AD_IK, so AD_FAIR_BID
 * maps to 4 here instead of 5, and AD_IK's slot stays 0.
 */
package com.google.ik_sdk.banner2;

import com.dortalor.android.sdk.data.dto.AdNetwork;

// Maps AdNetwork ordinals to the case numbers used by switch statements.
public abstract class AdNetworkSwitchMapAlt {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length, so every ordinal is a valid index, including those of unmapped
        // networks.
        int[] mapping = new int[AdNetwork.values().length];
        try {
            mapping[AdNetwork.AD_MOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdNetwork.AD_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdNetwork.AD_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdNetwork.AD_FAIR_BID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
