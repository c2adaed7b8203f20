/*
 * Robolectric tests of the two ways b1 ends up Left. startAndLeave taps the first beginner card
 * and starts the challenge, then waits for its five day rows. It leaves the challenge on the
 * started screen and waits until the failed screen has loaded and wired its buttons. From there
 * the tests restart b1, inspect the failed screen's chart and progress, or leave for good. A
 * separate test stores an ended, started b1 that is short of its steps and sends the midnight
 * broadcast. Every tap first moves the clock past the debounce and idles the looper afterwards.
 * Results are read back from both ChallengeStatusStore and ChallengeDataHelper.
 */
package com.example.pedometer.ui.fragments.challenges

import com.example.pedometer.ui.fragments.waitForMain
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.ChallengeStatusStore
import app.repository.ChallengeDataHelper
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.receivers.MidnightReceiver
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import data.ChallengeDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A challenge fails by the code's rules: left from its started screen (which opens the failed
 *  screen, where it is restarted or left for good), or settled short of its goal after its end. */
@RunWith(testutil.AppTestRunner::class)
class FailedChallengeTest {
    /**
     * Robolectric's application context, shared by the helper, the status store and the broadcast.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val helper = ChallengeDataHelper(context)

    @Before
    fun noChallengesYet() = noChallengesStarted(context)

    /**
     * Returns b1's stored rows, queried on IO and blocking until the result is in.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { helper.getChallengesByQuery(context, "b1") }
    /**
     * Returns b1's day rows, read the same blocking way.
     */
    private fun days() = runBlocking(Dispatchers.IO) { helper.getChallengeDays(context, "b1") }

    /** Taps a view after the shared one-second tap debounce has passed. */
    private fun AppCompatActivity.tap(id: Int) {
        // Two seconds is more than the one-second debounce, so a tap made right after another at
        // the same clock time still registers.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        requireViewById<View>(id).performClick()
        // Idling runs the navigation and the other work the click posted before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts b1 from its card, then leaves it on the started screen. */
    private fun startAndLeave(): Pair<AppCompatActivity, NavHostFragment> {
        val (activity, host) = tapChallengeCard(R.id.beginner_card1)
        activity.tap(R.id.start_btn_sc)
        // Five day rows numbered above zero match "5 Days". Waiting here makes sure the start has
        // finished before the challenge is left.
        waitForMain { days().count { it.day > 0 } == 5 }
        activity.tap(R.id.leave_btn_started_challenge)
        waitForMain { host.navController.currentDestination?.id == R.id.failedChallengeFragment }
        // The screen wires its buttons once it has loaded the challenge.
        val failed = host.childFragmentManager.primaryNavigationFragment as FailedChallengeFragment
        // A tap on restart before its listener is set would do nothing, so the test waits until
        // the listener exists.
        waitForMain { failed.binding.restartBtnStartedChallenge.hasOnClickListeners() }
        // Leaving sets Left on both the stored row and the status store.
        assertEquals(listOf("Left"), stored().map { it.challengeStatus })
        assertEquals("Left", ChallengeStatusStore(context).getStatus("b1"))
        return activity to host
    }

    @Test
    fun aLeftChallengeRestartsFromTheFailedScreen() {
        val (activity, host) = startAndLeave()
        activity.tap(R.id.restart_btn_started_challenge)
        // The restart tap brings up the fragment's two-button binding, and its first button
        // confirms the restart.
        val sheet = (host.childFragmentManager.primaryNavigationFragment as FailedChallengeFragment).buttonPairBinding
        // This click doesn't go through tap(), so the debounce is cleared by hand.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        sheet.firstButton.performClick()
        waitForMain { host.navController.currentDestination?.id == R.id.startedChallengeFragment }
        assertEquals("Started", ChallengeStatusStore(context).getStatus("b1"))
        // The restarted row is Started again with its progress reset to "0".
        assertEquals(listOf("Started" to "0"), stored().map { it.challengeStatus to it.challengeProgressSteps })
    }

    @Test
    fun theFailedScreenShowsTheChallengeADayBarEachAndItsProgress() {
        val (_, host) = startAndLeave()
        val failed = host.childFragmentManager.primaryNavigationFragment as FailedChallengeFragment
        // The chart holds one bar per day of "5 Days".
        waitForMain { failed.binding.barChartFailedChallenge.barData?.entryCount == 5 }
        assertEquals(context.getString(R.string._5k_steps_x_5_days_challenge), failed.binding.titleText.text.toString())
        assertEquals(context.getString(R.string._5k_steps_x_5_days_challenge), failed.binding.headerText.text.toString())
        // Its progress against the goal: none of the 5000 steps.
        waitForMain { failed.binding.detailText.text.toString() == "0 / 5000 Steps" }
        // 0 of 5000 steps gives 0%.
        assertEquals("${context.getString(R.string.you_only_completed)} 0%", failed.binding.percentText.text.toString())
        assertEquals(5000, failed.binding.progressBar.max)
    }

    @Test
    fun theFailedScreenMeasuresAHalfThousandStepsGoalInSteps() {
        // Clears b5's stored status so that its card starts fresh.
        ChallengeStatusStore(context).putStatus("b5", null)
        val (activity, host) = tapChallengeCard(R.id.beginner_card5)
        activity.tap(R.id.start_btn_sc)
        waitForMain { host.navController.currentDestination?.id == R.id.startedChallengeFragment }
        activity.tap(R.id.leave_btn_started_challenge)
        waitForMain { host.navController.currentDestination?.id == R.id.failedChallengeFragment }
        val failed = host.childFragmentManager.primaryNavigationFragment as FailedChallengeFragment
        // The 2.5k goal is 2500 steps, for the bar as for its text.
        waitForMain { failed.binding.detailText.text.toString() == "0 / 2500 Steps" }
        assertEquals(2500, failed.binding.progressBar.max)
    }

    @Test
    fun leavingTheFailedScreenReturnsToTheCatalogueAndRemovesTheDays() {
        val (activity, host) = startAndLeave()
        activity.tap(R.id.action_btn_failed_challenge)
        // tap() idles the looper, so the navigation back to the catalogue has already happened
        // when this is checked.
        assertEquals(R.id.challengesFragment, host.navController.currentDestination?.id)
        assertEquals("Left", ChallengeStatusStore(context).getStatus("b1"))
        // The day rows are deleted asynchronously, while b1's status stays Left.
        waitForMain { days().isEmpty() }
        assertEquals(listOf("Left"), stored().map { it.challengeStatus })
    }

    @Test
    fun anEndedChallengeShortOfItsStepsIsSettledLeft() {
        runBlocking(Dispatchers.IO) {
            // An end date of 1 has already passed, and only 300 steps have been walked.
            ChallengesDB.getInstance(context).challengeDataDao().insert(ChallengesDataModel(
                name = "Five_Thousand_Steps_5days_Challenge_B", challengeSteps = "5k Steps", challengeDays = "5 Days",
                challengeStatus = "Started", challengeProgressSteps = "300", challengeProgressEndDate = 1L,
                uniqueId = "b1", challengeDataId = 41))
        }
        ChallengeStatusStore(context).putStatus("b1", "Started")

        // The daily alarm before midnight settles the challenges whose end has passed: 300 of 5000 steps fails.
        context.sendBroadcast(Intent(context, MidnightReceiver::class.java).putExtra("midnight_alarm", 998))
        // The status store is written first, the stored row after it.
        waitForMain { stored().single().challengeStatus != "Started" }
        assertEquals("Left", stored().single().challengeStatus)
        assertEquals("Left", ChallengeStatusStore(context).getStatus("b1"))
    }
}
