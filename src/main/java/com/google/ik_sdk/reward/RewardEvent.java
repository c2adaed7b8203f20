/*
 * Ad type whose name is fixed to "reward" through the superclass constructor.
 */
package com.google.ik_sdk.reward;

import com.google.ik_sdk.callback.AdType2;

public final class RewardEvent extends AdType2 {

    public RewardEvent() {
        super("reward");
    }
}
