/*
 * Restarts a challenge from the user's history when nothing else is pending for it. It reads the
 * challenge's Completed, Started and Left rows through the fragment's view model and picks one
 * outcome in order. An unacknowledged completion comes first, then a running challenge, and only
 * then a restart of the Left row whose data id matches. A restart resets progress and writes it
 * back through the steps or the water update. It then recomputes the schedule and runs the
 * left-list task on the main thread.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengesHistoryLoader(
    private val history: ChallengesHistory,
    private val challengeName: String,
    private val challengeId: Int
) {

    /**
     * Runs the view model queries on the caller's dispatcher and switches to Dispatchers.Main only
     * for the UI tasks.
     */
    suspend fun load() {

        val viewModel =
            history.viewModel

        // requireContext throws IllegalStateException when the fragment is not attached, so load
        // must run while it is.
        val context = history.requireContext()

        val startedList =
            viewModel.getChallengesByStatus(context,
                challengeName,
                "Started"
            )

        val completedList =
            viewModel.getChallengesByStatus(context,
                challengeName,
                "Completed"
            )

        // Only the first Completed row is checked; if it is unacknowledged, the acknowledge task
        // runs and nothing is restarted.
        if (completedList.isNotEmpty() &&
            !completedList.first().userAcknowledged
        ) {
            withContext(Dispatchers.Main) {
                HistoryAcknowledgeTask(history)()
            }
            return
        }

        // Any Started row for this name blocks a restart, and only the complete task runs.
        if (startedList.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                HistoryCompleteTask(history).run()
            }
            return
        }

        val leftList =
            viewModel.getChallengesByStatus(context,
                challengeName,
                "Left"
            )

        val dataModel =
            leftList.firstOrNull { it.challengeDataId == challengeId }

        val dataId = dataModel?.challengeDataId
        // Keeps only the digits of challengeDays, so a value like "30 Days" gives 30.
        val days = dataModel?.challengeDays?.filter { it.isDigit() }?.toInt()

        val currentTime = System.currentTimeMillis()
        // Repeats the same digit parse and asks calculateEndDate for an end counted from now; it
        // is null when there is no model or no challengeDays.
        val endTime =
            dataModel?.challengeDays?.filter { it.isDigit() }
                ?.let {
                    ChallengesHistory.calculateEndDate(history,
                        currentTime,
                        it.toInt()
                    )
                }

        // An id not among the Left rows restarts nothing; only the left-list task runs.
        if (dataModel == null) {
            withContext(Dispatchers.Main) {
                historyLeftTask(challengeName, history)
            }
            return
        }

        // Only the "w1" challenge also resets its water progress
        if (dataModel.uniqueId != "w1" || dataId != challengeId) {

            // The restart zeroes steps, starts the period now, ends it at endTime and clears the
            // acknowledgement, while uniqueId and uniqueTimeStamp carry over from the stored row.
            val updatedModel = dataModel.copy(
                challengeStatus = "Started",
                challengeProgressSteps = "0",
                challengeProgressStartDate = currentTime,
                challengeProgressEndDate = endTime,
                userAcknowledged = false
            )

            Log.i(
                "HISTORY_CHALLENGE",
                "dataModel: $updatedModel and ${updatedModel.challengeDataId} and datId $challengeId and existingModel: $dataModel"
            )

            updatedModel.let {
                // The update runs only when every field in the chain is non-null; start and steps
                // were just set, so a null endTime, uniqueId or uniqueTimeStamp skips the write
                // without any error.
                it.challengeProgressStartDate?.let { s ->
                    it.challengeProgressEndDate?.let { e ->
                        it.challengeProgressSteps?.let { st ->
                            it.uniqueId?.let { uid ->
                                it.uniqueTimeStamp?.let { ts ->
                                    viewModel.updateStepsChallenge(
                                        context,
                                        it.challengeStatus,
                                        s,
                                        e,
                                        st.toInt(),
                                        it.userAcknowledged,
                                        uid,
                                        challengeId,
                                        ts
                                    )
                                }
                            }
                        }
                    }
                }
            }

        } else {

            // This path also zeroes waterProgress and passes the model's own data id instead of
            // challengeId.
            val updatedModel = dataModel.copy(
                challengeStatus = "Started",
                challengeProgressSteps = "0",
                challengeProgressStartDate = currentTime,
                challengeProgressEndDate = endTime,
                waterProgress = 0,
                userAcknowledged = false
            )

            updatedModel.let {
                it.challengeProgressStartDate?.let { s ->
                    it.challengeProgressEndDate?.let { e ->
                        it.waterProgress?.let { w ->
                            it.challengeProgressSteps?.let { st ->
                                it.challengeDataId?.let { did ->
                                    it.uniqueTimeStamp?.let { ts ->
                                        it.uniqueId?.let { uid ->
                                            viewModel.updateWaterChallenge(
                                                context,
                                                it.challengeStatus,
                                                s,
                                                e,
                                                st.toInt(),
                                                w.toInt(),
                                                it.userAcknowledged,
                                                uid,
                                                did.toInt(),
                                                ts
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The Started rows are read again only to log the row after the update.
        val updatedList =
            viewModel.getChallengesByStatus(context,
                challengeName,
                "Started"
            )

        val finalModel =
            updatedList.firstOrNull { it.challengeDataId == challengeId }

        Log.i("HISTORY_CHALLENGE", "updatedModel: $finalModel")

        // Days, id and end time all come from the found model; with the same digit parse, days is
        // set whenever endTime is.
        if (endTime != null && dataId != null && days != null) {
            ChallengesHistory.loadChallenges(
                days,
                dataId,
                currentTime,
                endTime,
                history,
                challengeName
            )
        }

        // Each path through load ends in one main-thread task; here the left-list task runs after
        // the restart.
        withContext(Dispatchers.Main) {
            historyLeftTask(challengeName, history)
        }
    }
}
