/*
 * Starts a background load for a tapped challenge row. Action 0 reads
 * ChallengesHistoryAdapter.ongoingChallengesFilter and runs ChallengesHistoryLoader with its
 * history. Any other action reads ChallengeRecords.sharedState, shows a toast, and runs
 * ChallengeDetailsLoader with a bundle holding the id.
 */
package app.challenges.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.example.pedometer.models.ChallengesDataModel
import app.challenges2.ChallengesHistoryLoader2 as ChallengeDetailsLoader
import app.challenges2.ChallengesHistoryLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import q1.ReportLambda

/**
 * The challenge may be null, and then every click does nothing; action 0 picks the history loader
 * and any other value picks the details loader.
 */
class ChallengeClickListener(val challenge: ChallengesDataModel?, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val uniqueId: String
                val plan: Int
                // All four values must be present. The shared filter is read again through ?.let
                // below, so if it turns null in between, no load starts.
                if (challenge != null && challenge.uniqueId != null && challenge.challengeDataId != null && ChallengesHistoryAdapter.ongoingChallengesFilter != null) {
                    uniqueId = challenge.uniqueId!!
                    // The conversion runs on the click thread, before the coroutine starts.
                    plan = challenge.challengeDataId!!.toInt()
                    ChallengesHistoryAdapter.ongoingChallengesFilter?.let {
                        // Each click makes a fresh scope on the IO dispatcher with ReportLambda(8)
                        // added to its context, so the loader runs off the main thread.
                        CoroutineScope(Dispatchers.IO + ReportLambda(8)).launch {
                            ChallengesHistoryLoader(it.history, uniqueId, plan).load()
                        }
                    }
                }
            }

            else -> {
                val uniqueId: String
                val plan: Int
                if (challenge != null && challenge.uniqueId != null && challenge.challengeDataId != null && ChallengeRecords.sharedState != null) {
                    uniqueId = challenge.uniqueId!!
                    plan = challenge.challengeDataId!!.toInt()

                    ChallengeRecords.sharedState?.let {
                        // The toast is shown on the click thread, before the coroutine starts, and
                        // uses the shared state's history as its context.
                        Toast.makeText(it.history.requireContext(), uniqueId, Toast.LENGTH_SHORT).show()
                        val bundle = Bundle()
                        bundle.putString("uniqueId", uniqueId)
                        // Unlike action 0, this scope gets only the IO dispatcher.
                        CoroutineScope(Dispatchers.IO).launch {
                            ChallengeDetailsLoader(it.history, uniqueId, plan, bundle).run()
                        }
                    }
                }
            }
        }
    }
}
