/*
 * Taps the first beginner card and presses Start on its details screen. It then checks the
 * navigation, the stored status, the step service start and the challenge's rows in ChallengesDB.
 * Those rows are written by a coroutine nothing waits for, so waitForDays polls the database while
 * idling the main looper. Each test first clears the challenge tables, b1's status, the debounce
 * clock and any leftover service instance.
 */
package com.example.pedometer.ui.fragments.challenges

import android.os.Looper
import app.prefs.ChallengeStatusStore
import data.ChallengeDataRepository
import app.repository.ChallengeDataHelper
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A catalogue card opens the challenge's details with the card's data, and Start stores it and its days. */
@RunWith(testutil.AppTestRunner::class)
class ChallengeStartTest {
    private val context = RuntimeEnvironment.getApplication()
    private val helper = ChallengeDataHelper(context)

    @Before
    fun noChallengesYet() = noChallengesStarted(context)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startingTheFiveDayChallengeStoresItStartedWithItsFiveDays() {
        // Opens the challenges tab in a plain activity and taps the b1 card.
        val (activity, host) = tapChallengeCard(R.id.beginner_card1)
        assertEquals(R.id.singleChallengeFragment, host.navController.currentDestination?.id)
        // The details screen receives the card's data, whose challengeSteps field holds the card's
        // title string.
        assertEquals(context.getString(R.string.challenges_b1_title),
            (host.childFragmentManager.primaryNavigationFragment as SingleChallengeFragment).challengeModel?.challengeSteps)

        activity.requireViewById<android.view.View>(R.id.start_btn_sc).performClick()
        idle()
        assertEquals(R.id.startedChallengeFragment, host.navController.currentDestination?.id)
        assertEquals("Started", ChallengeStatusStore(context).getStatus("b1"))
        // Starting a challenge also starts the step service so it can count toward it.
        assertEquals(StepCounterService::class.java.name, shadowOf(context).nextStartedService.component?.className)

        // Waits for five day rows under b1.
        val days = waitForDays("b1", 5)
        // Only rows with a day above zero are compared. Sorted, their days must be exactly 1
        // through 5.
        assertEquals((1..5).toList(), days.map { it.day }.filter { it > 0 }.sorted())
        val stored = runBlocking(Dispatchers.IO) { helper.getChallengesByQuery(context, "b1") }
        // Exactly one challenge row is stored for b1, and it is Started.
        assertEquals(listOf("Started"), stored.map { it.challengeStatus })
    }

    // The rows are written on an IO coroutine that nothing joins.
    private fun waitForDays(uniqueId: String, count: Int) = run {
        // At most 3,000 tries of 20 ms, about a minute of real time.
        repeat(3000) {
            idle()
            val days = runBlocking(Dispatchers.IO) { helper.getChallengeDays(context, uniqueId) }
            // return@run leaves the run block with the rows, ending the wait early.
            if (days.count { it.day > 0 } >= count) return@run days
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
