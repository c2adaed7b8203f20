package app.challenge.sync

import com.example.pedometer.models.ChallengeDaysJunction
import com.example.pedometer.models.ChallengesDataModel
import data.ChallengeDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.repository.ChallengeDataHelper
import app.prefs.ChallengeStatusStore

/**
 * Sinkronizon të dhënat e challenge-it në db:
 * 1. merr challenge-in dhe ditët e tij nga ChallengeDataRepository
 * 2. ruan challenge-in në db dhe pret 500 ms
 * 3. merr challenge-in me status "Started" nga db
 * 4. për çdo ditë: e ruan në db, e lexon sipas datës dhe lidh challenge-in me ditën
 * 5. në Main thread vendos statusin "Started" dhe thërret onDone
 * Gabimet printohen dhe nuk përhapen.
 */
class ChallengeSyncJob(
    private val challengeId: Int,
    private val helper: ChallengeDataHelper,
    private val context: android.content.Context,
    private val userKey: String,
    private val logger: ChallengeStatusStore,
    private val onDone: () -> Unit
) {

    suspend fun run() {
        try {
            val apiData: ChallengesDataModel? =
                ChallengeDataRepository.getChallengeData(challengeId)

            val days: List<com.example.pedometer.models.ChallengeDaysModel>? =
                ChallengeDataRepository.getChallengeDays(challengeId)

            helper.saveChallengeData(context, apiData)
            delay(500)

            // The cast throws when no "Started" challenge is found; the catch block swallows it,
            // so onDone is never called.
            val serverData =
                helper.getChallengeByStatus(
                    context,
                    userKey,
                    "Started"
                ) as ChallengesDataModel

            // When the day list is null or empty, no days are linked and neither the status update
            // nor onDone happens.
            if (days.isNullOrEmpty()) return

            days.forEach { day ->

                helper.insertChallengeDay(context, day)

                // Each day is read back by its date after insertion so the junction uses the id
                // stored in the database.
                val serverDay = (day.currentDate)?.let {
                    helper.getChallengeDayByDate(context, userKey, it)
                }

                // A day is linked only when both the challenge id and the day id looked up by date
                // are non-null; otherwise it is saved but left unlinked.
                serverData.challengeDataId?.let { challengeDataId ->
                    serverDay?.challengeDaysId?.let { challengeDaysId ->
                        helper.insertChallengeDaysJunction(
                            context,
                            ChallengeDaysJunction(challengeDataId.toInt(), challengeDaysId)
                        )
                    }
                }
            }

            // The status update and onDone run on the Main dispatcher, so the callback can touch
            // UI state.
            withContext(Dispatchers.Main) {
                StartLoggingAction(logger, userKey, onDone).run()
            }

        } catch (e: Exception) {
            // Any failure stops the remaining steps and is only printed, so callers get no error
            // and no onDone.
            e.printStackTrace()
        }
    }
}
