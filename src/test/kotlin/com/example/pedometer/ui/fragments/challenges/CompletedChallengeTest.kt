/*
 * Robolectric tests of a challenge ending as completed. The first test stores a started b1 whose
 * end date has passed and whose progress is 25000 steps. It sends the MidnightReceiver broadcast
 * and waits for the status store to read Completed, then taps the card and checks the completed
 * screen's heading and days. The second test stores an already completed b1 with one day row and
 * taps its card. It checks that the screen records a medal row, shows the medal image and won
 * text, marks the challenge row completed, deletes its days and resets its status. Database work
 * runs on a throwaway executor thread through io.
 */
package com.example.pedometer.ui.fragments.challenges

import com.example.pedometer.ui.fragments.waitForMain
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.prefs.ChallengeStatusStore
import android.widget.ImageView
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.receivers.MidnightReceiver
import com.example.pedometer.room.challenges.ChallengesDB
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import data.ChallengeDataRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** A started challenge whose days are over with its steps walked is settled completed, and its card opens the completed screen,
 *  which shows its medal and archives it. */
@RunWith(testutil.AppTestRunner::class)
class CompletedChallengeTest {
    /**
     * Robolectric's application context, shared by the database, the status store and the
     * broadcast.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs the block on a fresh single-thread executor and waits for its result, which keeps Room
     * calls off the main thread. The pool is shut down even when the block throws; in that case
     * get() rethrows the failure wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().let { pool ->
        try { pool.submit(block).get() } finally { pool.shutdown() }
    }

    @Test
    fun anEndedChallengeWithItsStepsWalkedOpensAsCompleted() {
        io {
            // This class has no @Before reset, so every test first clears all tables to stay
            // independent of rows left by others.
            ChallengesDB.getInstance(context).clearAllTables()
            // An end date of 1 lies long in the past, so the midnight run treats b1 as ended; with
            // 25000 steps walked the test expects it settled completed.
            ChallengesDB.getInstance(context).challengeDataDao().insert(ChallengesDataModel(
                name = "Five_Thousand_Steps_5days_Challenge_B", challengeSteps = "5k Steps", challengeDays = "5 Days",
                challengeStatus = "Started", challengeProgressSteps = "25000", challengeProgressEndDate = 1L,
                uniqueId = "b1", challengeDataId = 41))
        }
        ChallengeStatusStore(context).putStatus("b1", "Started")
        // Resetting the repository's last click time keeps the card tap from being dropped because
        // of an earlier test's tap.
        ChallengeDataRepository.lastClickTime = 0L

        // The daily alarm before midnight settles the challenges whose end has passed.
        context.sendBroadcast(Intent(context, MidnightReceiver::class.java).putExtra("midnight_alarm", 998))
        // The receiver settles the challenge asynchronously, so the status is polled.
        waitForMain { ChallengeStatusStore(context).getStatus("b1") == "Completed" }

        // tapChallengeCard opens the catalogue, taps the first beginner card and returns the
        // activity with its nav host.
        val (activity, host) = tapChallengeCard(R.id.beginner_card1)
        assertEquals(R.id.completedChallengeFragment, host.navController.currentDestination?.id)
        val heading = activity.requireViewById<TextView>(R.id.heading_text_view)
        // The heading appends " steps x 5 days Challenge" to the stored label "5k Steps", which is
        // where the doubled "steps" in the expected text comes from.
        waitForMain { heading.text.toString() == "5k Steps steps x 5 days Challenge" }
        // The days text shows the stored "5 Days" label as it is.
        assertEquals("5 Days", activity.requireViewById<TextView>(R.id.txt_days_left).text.toString())
    }

    @Test
    fun theCompletedScreenShowsItsMedalAndArchivesTheChallenge() {
        io {
            val db = ChallengesDB.getInstance(context)
            db.clearAllTables()
            db.challengeDataDao().insert(ChallengesDataModel(
                name = "Five_Thousand_Steps_5days_Challenge_B", challengeSteps = "5k Steps", challengeDays = "5 Days",
                challengeType = "beginners", challengeStatus = "Completed", challengeProgressSteps = "26000",
                challengeProgressStartDate = System.currentTimeMillis() - 5 * 86_400_000L, challengeProgressEndDate = System.currentTimeMillis(),
                uniqueId = "b1", challengeDataId = 42))
            // The day DAO's insert is a suspend function, so it is wrapped in runBlocking on the
            // executor's thread.
            kotlinx.coroutines.runBlocking { db.challengeDataWithDaysDao().insertChallengeDays(ChallengeDaysModel(day = 1, daySteps = 5200, uniqueId = "b1")) }
        }
        ChallengeStatusStore(context).putStatus("b1", "Completed")
        // Cleared again so that the card tap below passes the debounce.
        ChallengeDataRepository.lastClickTime = 0L

        val (activity, _) = tapChallengeCard(R.id.beginner_card1)
        // Each call runs a fresh query, so the medal table can be polled until the screen has
        // written to it.
        val medals = { io { ChallengesDB.getInstance(context).completedChallengeDao().getAllCompletedChallenges() } }
        waitForMain { medals().isNotEmpty() }
        assertEquals(listOf("b1" to "Completed"), medals().map { it.uniqueId to it.challengeStatus })
        // createdFromResId tells which drawable resource the ImageView's drawable was loaded from.
        assertEquals(R.drawable.five_five_begin_medal,
            shadowOf(activity.requireViewById<ImageView>(R.id.medal_image).drawable).createdFromResId)
        assertEquals("You rocked and won The 5k Steps 5 Days Challenge", activity.requireViewById<TextView>(R.id.won_text).text.toString())
        // The challenge row is marked completed, its days are gone and its card can be joined again.
        assertEquals(true, io { ChallengesDB.getInstance(context).challengeDataDao().getChallengeDataByUniqueId("b1") }.isChallengeCompleted)
        // Archiving deletes b1's day rows, so none are left.
        assertEquals(0, io { kotlinx.coroutines.runBlocking { ChallengesDB.getInstance(context).challengeDataWithDaysDao().getChallengeDaysList("b1") } }.size)
        // The status goes back to "Not Started", so the card can be joined again.
        assertEquals("Not Started", ChallengeStatusStore(context).getStatus("b1"))
    }
}
