/*
 * Fetches a challenge and its days from ChallengeDataRepository, saves the challenge, then reads
 * back the user's "Started" challenge. Each day is inserted, re-read by its date and linked to
 * that challenge. Finally, on the main thread, StartLoggingActionCopy marks the user key "Started"
 * and invokes onDone.
 */
package app.challenge.sync

import android.content.Context
import com.example.pedometer.models.ChallengeDaysJunction
import data.ChallengeDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.repository.ChallengeDataHelper
import app.prefs.ChallengeStatusStore

/**
 * Si ChallengeSyncJob, por merr challenge-in dhe ditët e tij me
 * getSecondaryChallengeData dhe getSecondaryChallengeDays.
 */
class ChallengeSyncJobCopy(
    private val challengeId: Int,
    private val helper: ChallengeDataHelper,
    private val context: Context,
    private val userKey: String,
    private val logger: ChallengeStatusStore,
    private val onDone: () -> Unit
) {

    suspend fun run() {

        try {

            val apiData = ChallengeDataRepository.getChallengeData(challengeId)

            val days = ChallengeDataRepository.getChallengeDays(challengeId)

            helper.saveChallengeData(context, apiData)
            delay(500)

            // The cast throws if the lookup returns null or another type; the catch below absorbs
            // it, so no days are stored.
            val serverData =
                helper.getChallengeByStatus(context, userKey, "Started")
                        as com.example.pedometer.models.ChallengesDataModel

            // With null or no days, run returns here, so the status is never set and onDone is
            // never called.
            if (days.isNullOrEmpty()) return

            days.forEach { day ->

                helper.insertChallengeDay(context, day)

                val serverDay =
                    day.currentDate?.let { helper.getChallengeDayByDate(context, userKey, it) }

                // A junction row is written only when both ids are present; otherwise the day
                // stays stored but unlinked.
                serverData.challengeDataId?.let { challengeDataId ->
                    serverDay?.challengeDaysId?.let { challengeDaysId ->

                        helper.insertChallengeDaysJunction(
                            context,
                            ChallengeDaysJunction(
                                challengeDataId.toInt(),
                                challengeDaysId
                            )
                        )
                    }
                }
            }

            withContext(Dispatchers.Main) {

                StartLoggingActionCopy(logger, userKey, onDone).run()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
