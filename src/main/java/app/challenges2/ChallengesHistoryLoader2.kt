/*
 * Decides what happens when a challenge is picked from history, checking in a fixed order of
 * priority. If the first Completed challenge is not yet acknowledged, it runs the acknowledge
 * task. Otherwise, if any challenge is Started, it runs the complete task. Otherwise it looks for
 * the Left challenge with the requested challengeDataId and restarts it: it copies the challenge
 * with status Started, zeroed progress and new start and end dates, saves it through the water or
 * steps update, and calls loadChallenges. In the restart case, and when no matching Left challenge
 * exists, it then opens the started-challenge screen.
 */
package app.challenges2

import android.os.Bundle
import android.util.Log
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengesHistoryLoader2(
    private val history: ChallengesHistory,
    private val userId: String,
    private val challengeDataId: Int,
    private val bundle: Bundle?
) {

    /**
     * The queries run on the caller's dispatcher. Only the UI steps switch to Dispatchers.Main.
     */
    suspend fun run() {
        val startedChallengeList =
            history.viewModel.getChallengesByStatus(
                history.requireContext(),
                userId,
                "Started"
            )
        val completeChallengeList =
            history.viewModel.getChallengesByStatus(
                history.requireContext(),
                userId,
                "Completed"
            )

        // Only the first Completed entry is checked. An unacknowledged completion takes priority
        // over everything below it.
        if (completeChallengeList.isNotEmpty() &&
            !completeChallengeList.first().userAcknowledged
        ) {
            withContext(Dispatchers.Main) {
                HistoryAcknowledgeTask(history)()
            }
            // Returning here means nothing is restarted and the started-challenge screen is not
            // opened.
            return
        }

        // Any Started challenge blocks a restart, because only one challenge runs at a time along
        // this path.
        if (
            startedChallengeList.isNotEmpty()
        ) {
            withContext(Dispatchers.Main) {
                HistoryCompleteTask(history).run()
            }
            return
        }

        val leftChallengesList =
            history.viewModel.getChallengesByStatus(
                history.requireContext(),
                userId,
                "Left"
            )
        // If no Left challenge has this id, the restart block is skipped and only the
        // started-challenge screen is opened.
        val existingModel =
            leftChallengesList
                .find { it.challengeDataId == challengeDataId }

        val existingDataId: Int? = existingModel?.challengeDataId
        // Only the digits of challengeDays make up the number of days
        val daysInInt: Int? =
            existingModel?.challengeDays?.filter { it.isDigit() }
                ?.toInt()

        // The restart begins now, and this same instant is written as the progress start date.
        val startDate: Long = System.currentTimeMillis()
        // Uses the same digits as daysInInt, so the two are null or non-null together. For
        // example, "30 Days" passes 30 to calculateEndDate.
        val endDate: Long? =
            existingModel?.challengeDays?.filter { it.isDigit() }?.let {
                ChallengesHistory.calculateEndDate(
                    history,
                    startDate,
                    it.toInt()
                )
            }

        if (existingModel != null) {
            // existingModel was found by this same challengeDataId, so in practice only the
            // uniqueId test decides the branch.
            if (existingModel.uniqueId == "w1" &&
                existingModel.challengeDataId == challengeDataId
            ) {
                // Both steps and water progress are reset, and userAcknowledged is false, so the
                // next completion must be acknowledged again.
                val dataModel =
                    existingModel.copy(
                        challengeStatus = "Started",
                        challengeProgressSteps = "0",
                        challengeProgressStartDate = startDate,
                        challengeProgressEndDate = endDate,
                        waterProgress = 0,
                        userAcknowledged = false
                    )

                Log.i(
                    "HISTORY_CHALLENGE",
                    "dataModel: $dataModel and ${dataModel.challengeDataId} and datId $challengeDataId and existingModel: $existingModel"
                )

                val progressStartDate = dataModel.challengeProgressStartDate
                val progressEndDate = dataModel.challengeProgressEndDate
                val waterProgress = dataModel.waterProgress
                val uniqueId = dataModel.uniqueId
                val progressSteps = dataModel.challengeProgressSteps
                val dataId = dataModel.challengeDataId
                val uniqueTimeStamp = dataModel.uniqueTimeStamp
                // If any field is null, the database write is skipped with no error, but
                // loadChallenges and the navigation below still run.
                if (progressStartDate != null && progressEndDate != null && waterProgress != null &&
                    uniqueId != null && progressSteps != null && dataId != null && uniqueTimeStamp != null
                ) {
                    history.viewModel.updateWaterChallenge(
                        history.requireContext(),
                        dataModel.challengeStatus,
                        progressStartDate,
                        progressEndDate,
                        progressSteps.toInt(),
                        waterProgress,
                        dataModel.userAcknowledged,
                        uniqueId,
                        dataId,
                        uniqueTimeStamp
                    )
                }

                // The Started list is read again only to log the stored row after the update.
                val updatedModel =
                    history.viewModel.getChallengesByStatus(
                        history.requireContext(),
                        userId,
                        "Started"
                    ).find {
                        it.challengeDataId == challengeDataId
                    }
                Log.i(
                    "HISTORY_CHALLENGE",
                    "updatedModel: $updatedModel"
                )
            } else {
                // The steps branch leaves waterProgress as it was in the existing model.
                val dataModel =
                    existingModel.copy(
                        challengeStatus = "Started",
                        challengeProgressSteps = "0",
                        challengeProgressStartDate = startDate,
                        challengeProgressEndDate = endDate,
                        userAcknowledged = false
                    )

                val progressStartDate = dataModel.challengeProgressStartDate
                val progressEndDate = dataModel.challengeProgressEndDate
                val uniqueId = dataModel.uniqueId
                val progressSteps = dataModel.challengeProgressSteps
                val uniqueTimeStamp = dataModel.uniqueTimeStamp
                if (progressStartDate != null && progressEndDate != null && uniqueId != null &&
                    progressSteps != null && uniqueTimeStamp != null
                ) {
                    // Passes the constructor's challengeDataId, which equals the model's id
                    // because of the find above.
                    history.viewModel.updateStepsChallenge(
                        history.requireContext(),
                        dataModel.challengeStatus,
                        progressStartDate,
                        progressEndDate,
                        progressSteps.toInt(),
                        dataModel.userAcknowledged,
                        uniqueId,
                        challengeDataId,
                        uniqueTimeStamp
                    )
                }
            }

            // All three values come from the existing model, so this runs only when challengeDays
            // contained digits.
            if (endDate != null && existingDataId != null && daysInInt != null) {
                ChallengesHistory.loadChallenges(
                    daysInInt,
                    existingDataId,
                    startDate,
                    endDate,
                    history,
                    userId
                )
            }
        }

        // Reached only when neither earlier check returned.
        withContext(Dispatchers.Main) {
            history.openStartedChallenge(userId, bundle)
        }
    }
}
