/*
 * Dispatches one click to a fragment behaviour chosen by the integer action fixed at construction,
 * casting the untyped target to the type that action expects. Action 4 runs the challenges history
 * back handling, action 5 requests an interstitial ad, and any other value does nothing.
 */
package app.listeners

import android.view.View
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import app.history.InterAdLambda

class ClickHandler(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Every other action (the ad SDKs' views) stands in ClickHandlerKinds.
            4 -> {
                val challengesHistory = target as ChallengesHistory
                challengesHistory.handleBackPress()
            }

            5 -> {

                val healthHistoryFragment = target as HealthHistoryFragment
                val activity = healthHistoryFragment.activity
                // Only a fragment attached to a HomeActivity requests the ad; a detached fragment
                // or another host activity makes the click a silent no-op.
                if (activity != null && activity is HomeActivity) {
                    activity.let { act ->
                        IkemeAdsManager.showIkemInterAd(
                            act,
                            "History Fragment",
                            za.j_2.r,
                            InterAdLambda(healthHistoryFragment, 1),
                            "history_back"
                        )
                    }
                }
            }

        }
    }
}
