// Stand-in for the Playgap SDK's entry point (not served): no Playgap service answers here, so no ad
// is ever shown and no reward is ever earned.
package io.playgap.sdk

import android.app.Activity
import android.content.Context

class PlaygapAds private constructor() {
    companion object {
        /** Starts the SDK for the app key; with no Playgap service to reach, the start fails. */
        @JvmStatic
        fun initialize(context: Context, appKey: String, listener: InitializationListener) {
            listener.onInitializationError(InitError("no Playgap service for $appKey"))
        }

        /** Shows an interstitial; with no Playgap service there is none, so the show fails. */
        @JvmStatic
        fun showInterstitial(activity: Activity, listener: ShowListener) {
            listener.onShowFailed(ShowError())
        }

        /** Builds a banner for the activity; with no Playgap service there is none (null). */
        @JvmStatic
        fun createBanner(activity: Activity, listener: AdViewListener): PlaygapAdView? = null

        /** The rewards earned through Playgap ads; none without the Playgap service. */
        @JvmStatic
        fun checkRewards(): Rewards = Rewards(ArrayList())

        /** Shows the reward screen for the unclaimed rewards; with none to claim the screen fails. */
        @JvmStatic
        fun claimRewards(activity: Activity, listener: ClaimRewardsListener) {
            listener.onRewardScreenFailed(ClaimRewardError("no rewards to claim"))
        }
    }
}
