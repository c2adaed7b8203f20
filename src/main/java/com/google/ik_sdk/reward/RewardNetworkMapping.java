/*
 * Lookup table that turns AdNetwork ordinals into case labels 1 to 4 for reward code. Unlisted
 * networks, such as AD_IK, stay 0.
 */
package com.google.ik_sdk.reward;

import com.dortalor.android.sdk.data.dto.AdNetwork;

public abstract class RewardNetworkMapping {
    // Maps AdNetwork ordinals to the case labels used by switches over AdNetwork.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AdNetwork.values().length];
        try {
            mapping[AdNetwork.AD_MOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdNetwork.AD_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Labels differ from AdNetworkMapping: AD_MAX is 3 here but 4 there, so the two tables
            // cannot be swapped.
            mapping[AdNetwork.AD_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdNetwork.AD_FAIR_BID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
