// Stand-in for the Playgap SDK's entry point (not served): no Playgap service answers here, so no reward is ever earned.
package io.playgap.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public final class PlaygapAds {
    private PlaygapAds() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Starts the SDK for the app key; with no Playgap service to reach, the start fails. */
        public static void initialize(Context context, String appKey, InitializationListener listener) {
            listener.onInitializationError(new InitError("no Playgap service for " + appKey));
        }
    }

    /** The rewards earned through Playgap ads; none without the Playgap service. */
    public static Rewards checkRewards() {
        return new Rewards(new ArrayList<>());
    }

    /** Shows the reward screen for the unclaimed rewards; with none to claim the screen fails. */
    public static void claimRewards(Activity activity, ClaimRewardsListener listener) {
        listener.onRewardScreenFailed(new ClaimRewardError("no rewards to claim"));
    }
}
