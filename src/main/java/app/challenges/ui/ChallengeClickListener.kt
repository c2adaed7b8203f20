package app.challenges.ui

import android.view.View

import com.example.pedometer.models.ChallengesDataModel

/**
 * A challenge history row's restart button. Action 0 starts loading through
 * ChallengesHistoryAdapter.ongoingChallengesFilter. Any other value uses ChallengeRecords.sharedState.
 */
class ChallengeClickListener(val challenge: ChallengesDataModel?, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Both kinds (the "all" list's restart and the incomplete list's restart) stand in
        // ChallengeClickKinds until the history's restart loaders compile.
    }
}
