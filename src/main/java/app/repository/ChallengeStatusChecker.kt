/*
 * Decides whether step challenges have been met and records each verdict, "Left" or "Completed",
 * both in a ChallengeStatusStore and in the challenge record through ChallengeDataHelper.
 * resetChallenges loads every "Started" challenge and runs processChallenge for each one that has
 * a unique id, then clears three step maps on the running StepCounterService. processChallenge
 * settles challenges whose progress end time has passed, using a rule chosen by unique id. For ids
 * b2, p1, b4, b5, p4 and p5 that are still running, it calls checkChallengeStatus, which tests
 * today's steps against the daily goal. Steps goals are strings reduced to digits and dots, then
 * multiplied by 1000.
 */
package app.repository

import android.content.Context
import android.util.Log
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService
import common.SharedState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences
import app.prefs.ChallengeStatusStore
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each method builds its own ChallengeDataHelper and ChallengeStatusStore from its context
 * argument, so no state is carried between calls except through the companion field and the
 * service instance.
 */
class ChallengeStatusChecker(val appContext: Context, val dataSource: AppPreferences?
) {
    /**
     * Acts only when today's date is one of the challenge's day dates and the recorded day steps
     * are non-null and below the goal. In that case it marks the challenge Left, zeroes the
     * service count for the id, and replaces every stored challenge day with a fresh one.
     */
    suspend fun checkChallengeStatus(context: Context, uniqueId: String) {
        val challengeDataHelper = ChallengeDataHelper(context)
        val challengeStatusStore = ChallengeStatusStore(context)
        val challengeDataById = challengeDataHelper.getChallengeByUniqueIdAndStatus(context, uniqueId, "Started")
        val challengeDayByUniqueId = challengeDataHelper.getChallengeDayByUniqueId(context, uniqueId)
        // The pattern must match the stored day-date strings, or contains below never succeeds;
        // SimpleDateFormat uses the device's default time zone.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val challengeDates = ArrayList<String>()
        val challengeDaysListDates =
            ChallengesDB.getInstance(context).challengeDataWithDaysDao().getChallengeDaysListDates(uniqueId)
        for (next in challengeDaysListDates) {
            challengeDates.add(next)
        }
        Log.d("MidnightReceiver", "checkChallengeStatus: challenge dates: ${challengeDates}")
        if (challengeDates.contains(today)) {
            // Drops every character except digits and dots, so "5K steps" becomes "5".
            val stepsGoal = Regex("[^\\d.]").replace(challengeDataById.challengeSteps!!, "")
            val daySteps = challengeDayByUniqueId.daySteps
            // Example: day steps 4200 against goal "5" gives 4200 < 5000, so the challenge fails.
            if (daySteps != null) {
                // the steps goal is given in thousands
                if (daySteps.toInt() < stepsGoal.toDouble() * 1000) {
                    challengeStatusStore.setStatus(uniqueId, "Left")
                    challengeDataById.challengeStatus = "Left"
                    challengeDataHelper.updateChallenge(
                        context,
                        challengeDataById
                    )
                    // Reads the record again, now under status "Left", to get the challengeDataId
                    // that the day deletions need; this depends on updateChallenge having stored
                    // the new status.
                    val challengeDataById2 = challengeDataHelper.getChallengeByUniqueIdAndStatus(
                        context,
                        uniqueId,
                        "Left"
                    )
                    val challengeDataId = challengeDataById2.challengeDataId
                    challengeStatusStore.setStatus(uniqueId, "Left")
                    val TAG = "FAILED_TAG"
                    Log.i(TAG, "challenge status: ${challengeStatusStore.getStatus(uniqueId)}")
                    // When no service instance is running, this line does nothing.
                    StepCounterService.instance?.challengeStepCounts?.put(uniqueId, 0)
                    val fetchAllchallengeDaysByUniqueId = challengeDataHelper.getAllChallengeDaysByUniqueId(
                        context,
                        uniqueId
                    )
                    // Deletes each day row only when both ids are non-null; rows with a null id
                    // are kept.
                    val it2 = fetchAllchallengeDaysByUniqueId.iterator()
                    while (it2.hasNext()) {
                        val challengeDay = it2.next()
                        val daysId = challengeDay.challengeDaysId
                        Log.i(TAG, "challenge days id: " + daysId + " and challenge data id: " + challengeDataId)
                        if (challengeDataId != null && daysId != null) {
                            challengeDataHelper.deleteChallengeDay(
                                context,
                                challengeDataId,
                                daysId
                            )
                        }
                    }
                    // Uses the size of the list fetched before the deletions, so the number of
                    // inserted days equals the number of days that existed.
                    for (i in 0 until fetchAllchallengeDaysByUniqueId.size) {
                        challengeDataHelper.insertChallengeDay(context, uniqueId)
                    }
                }
            }
        }
    }

    suspend fun resetChallenges(context: Context) {
        val challengeDataHelper = ChallengeDataHelper(context)
        // Only the log calls switch to the Main dispatcher; the queries and updates run in the
        // caller's context.
        withContext(Dispatchers.Main) {
            Log.d("MidnightReceiver", "resetChallenges: resetting challenges in ${context.packageName}")
        }
        val startedChallenges = challengeDataHelper.getChallengesByStatus(context, "Started")
        withContext(Dispatchers.Main) {
            Log.d("MidnightReceiver", "resetChallenges: started challenges: ${startedChallenges.size}")
        }
        for (currentChallenge in startedChallenges) {
            val uniqueId = currentChallenge.uniqueId
            if (uniqueId != null) {
                processChallenge(context, uniqueId)
            }
        }
        // These maps are cleared after every challenge is processed. Background updates that
        // processChallenge launched may still be running at this point, because they are never
        // awaited.
        StepCounterService.instance?.uniqueIdStepCounts?.clear()
        StepCounterService.instance?.challengeStepsBase?.clear()
        StepCounterService.instance?.challengeDaySteps?.clear()
    }

    /**
     * Settles one Started challenge by id once its end time has passed; before that, only the six
     * daily ids are checked, and all other ids stay unchanged.
     */
    suspend fun processChallenge(context: Context, uniqueId: String) {
        val challengeDataHelper = ChallengeDataHelper(context)
        val challengeStatusStore = ChallengeStatusStore(context)
        val challengeDataById = challengeDataHelper.getChallengeByUniqueIdAndStatus(context, uniqueId, "Started")
        val challengeProgressEndDate = challengeDataById.challengeProgressEndDate
        val stepsGoal = Regex("[^\\d.]").replace(challengeDataById.challengeSteps!!, "")
        val currentTimeMillis = System.currentTimeMillis()
        // A challenge with no end time is left as it is.
        if (challengeProgressEndDate == null) {
            return
        }
        // The end date is compared as epoch milliseconds.
        if (currentTimeMillis > challengeProgressEndDate) {
            if (setOf("w1").contains(uniqueId)) {
                // Id w1 compares its progress with waterGoal, using 0 when waterGoal is null.
                // Example: progress 6 against waterGoal 8 gives Left.
                if (challengeDataById.challengeProgressSteps?.toInt()!! < (challengeDataById.waterGoal ?: 0)) {
                    challengeStatusStore.setStatus(uniqueId, "Left")
                    challengeDataById.challengeStatus = "Left"
                    challengeDataHelper.updateChallenge(
                        context,
                        challengeDataById
                    )
                    return
                }
                challengeStatusStore.setStatus(uniqueId, "Completed")
                challengeDataById.challengeStatus = "Completed"
                challengeDataHelper.updateChallenge(
                    context,
                    challengeDataById
                )
            } else if (setOf("w2", "w3", "w4").contains(uniqueId)) {
                val progressSteps = challengeDataById.challengeProgressSteps?.toInt()!!
                // Ids w2 to w4 take their goal from the digits of challengeDays. Example: "30
                // days" gives 30, so progress 28 gives Left.
                if (progressSteps < challengeDataById.challengeDays!!.filter { it.isDigit() }.toInt()) {
                    challengeStatusStore.setStatus(uniqueId, "Left")
                    challengeDataById.challengeStatus = "Left"
                    challengeDataHelper.updateChallenge(
                        context,
                        challengeDataById
                    )
                    return
                }
                challengeStatusStore.setStatus(uniqueId, "Completed")
                challengeDataById.challengeStatus = "Completed"
                challengeDataHelper.updateChallenge(
                    context,
                    challengeDataById
                )
            } else {
                // Challenges outside the daily-goal set compare total progress with the goal,
                // given in thousands like the daily check below.
                if (!setOf("b2", "p1", "b4", "b5", "p4", "p5").contains(uniqueId)) {
                    // Example: goal "10" means 10000 steps, so progress 12000 gives Completed.
                    if (challengeDataById.challengeProgressSteps?.toInt()!! < stepsGoal.toDouble() * 1000) {
                        challengeStatusStore.setStatus(uniqueId, "Left")
                        challengeDataById.challengeStatus = "Left"
                        challengeDataHelper.updateChallenge(
                            context,
                            challengeDataById
                        )
                        return
                    }
                    challengeStatusStore.setStatus(uniqueId, "Completed")
                    challengeDataById.challengeStatus = "Completed"
                    challengeDataHelper.updateChallenge(
                        context,
                        challengeDataById
                    )
                    return
                }
                // The six daily ids get their final verdict from the latest day's steps in a new
                // IO scope. The launch is not awaited, so this method returns before the status is
                // written, and any exception is only printed.
                val coroutineScope = CoroutineScope(
                    Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                )
                coroutineScope.launch {
                    val challengeDay = challengeDataHelper.getChallengeDayByUniqueId(context, uniqueId)
                    val daySteps = challengeDay.daySteps
                    val status =
                        if (daySteps != null && daySteps.toInt() >= stepsGoal.toDouble() * 1000) "Completed" else "Left"
                    challengeStatusStore.setStatus(uniqueId, status)
                    challengeDataById.challengeStatus = status
                    challengeDataHelper.updateChallenge(
                        context,
                        challengeDataById
                    )
                }
            }
        } else if (setOf("b2", "p1", "b4", "b5", "p4", "p5").contains(uniqueId)) {
            // Before the end time, the daily check can mark these challenges Left early.
            checkChallengeStatus(context, uniqueId)
        }
    }

    companion object {
        @JvmField
        var sharedInstance: SharedState? = null
    }
}
