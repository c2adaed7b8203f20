/*
 * Handles one back press according to kind. Each kind casts the held screen to its fragment type
 * and calls that fragment's back handler, so a screen of the wrong type throws ClassCastException.
 * Kinds 8 and 9 show an interstitial first, with the same screen label, interstitial label and
 * first lambda. They differ only in the fragment action they pass.
 */
package androidx.activity

import android.util.Log
import app.challenges2.ChallengeLambdas
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.ChallengesFragment
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.example.pedometer.ui.fragments.home.HistoryFragment
import com.example.pedometer.ui.fragments.home.TodayActivityFragment

/**
 * Kinds 4 to 10 of the merged back-press callback x_2 ([kind], acting on [screen]): the
 * challenge, history and today screens. Those screens register their own callbacks in this app
 * and nothing builds x_2 with these kinds; each kind calls the back handler its screen's own
 * callback calls.
 */
class ScreenBackPressKinds(
    @JvmField val kind: Int,
    @JvmField val screen: Any,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // A kind outside 4 to 10 matches no branch, so the press is consumed with no effect.
        when (kind) {
            4 -> (screen as ChallengesFragment).handleChallengesBackScreen()
            // Only kind 5 logs, at info level under FAILED_TAGGG, before calling its handler.
            5 -> {
                Log.i("FAILED_TAGGG", " start challenge inside ")
                (screen as ChallengesHistory).handleBackPress()
            }
            6 -> (screen as FailedChallengeFragment).backPressFunctionality()
            7 -> (screen as StartedChallengeFragment).handleBackPress()
            8 -> {
                // Kind 8's final action calls the class-level clearCurrentTabHistory with the
                // fragment; kind 9 calls handleClearOrBack the same way.
                val fragment = screen as HealthHistoryFragment
                val activity = fragment.activity
                if (activity != null && activity is HomeActivity) {
                    // Cases 8 and 9 do nothing when the fragment is detached or hosted outside
                    // HomeActivity, so the back press is consumed with no effect.
                    IkemeAdsManager.showIkemInterAd(
                        activity,
                        "History Fragment",
                        { ChallengeLambdas.INSTANCE_1(it) },
                        { HealthHistoryFragment.clearCurrentTabHistory(fragment) },
                        "history_back"
                    )
                }
            }

            9 -> {
                val fragment = screen as HistoryFragment
                val activity = fragment.activity
                if (activity != null && activity is HomeActivity) {
                    IkemeAdsManager.showIkemInterAd(
                        activity,
                        "History Fragment",
                        { ChallengeLambdas.INSTANCE_1(it) },
                        { HistoryFragment.handleClearOrBack(fragment) },
                        "history_back"
                    )
                }
            }

            10 -> (screen as TodayActivityFragment).popToHome()
        }
    }
}
