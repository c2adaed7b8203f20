/*
 * Starts a challenge for a user: it copies the challenge and its days from ChallengeDataRepository
 * into the helper's storage, marks it "Started" and links each dated day to it with a junction
 * row. Only a non-empty day list leads on to startLoggingActionSecond on the main dispatcher. Any
 * exception is printed and swallowed, so the caller gets no failure signal.
 */
package app.challenge.sync

import android.content.Context
import app.repository.ChallengeDataHelper
import com.example.pedometer.models.ChallengeDaysJunction
import data.ChallengeDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.prefs.ChallengeStatusStore

suspend fun startChallengeCoroutine(
    challengeId: Int,
    repository: ChallengeDataHelper,
    context: Context,
    userId: String,
    preferenceStore: ChallengeStatusStore,
    callback: () -> Unit
) {
    try {
        val challengeData = ChallengeDataRepository.getChallengeData(challengeId)
        val list = ChallengeDataRepository.getChallengeDaysById(challengeId)
        repository.saveChallengeData(context, challengeData)
        // Suspends 500 ms between the save and the status update without blocking a thread.
        delay(500)
        val challengeObj = repository.updateStatus(context, userId, "Started")
        if (list.isNotEmpty()) {
            for (i in list) {
                repository.saveChallengeDay(context, i)
                // Days without a date get no junction
                val id = i.currentDate?.let {
                    repository.getChallengeDayWithId2(
                        context, userId, it
                    ).challengeDaysId
                }
                if (challengeObj.challengeDataId != null) {
                    // Shadows the challengeId parameter, so junctions use the id from the status
                    // update, not the argument.
                    val challengeId = challengeObj.challengeDataId!!.toInt()
                    if (id != null) {
                        repository.insertJunction(
                            context, ChallengeDaysJunction(
                                challengeId, id
                            )
                        )
                    }
                }
            }
            withContext(Dispatchers.Main) {
                startLoggingActionSecond(
                    preferenceStore,
                    userId = userId,
                    callback
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
