/*
 * Checks the screen for a started challenge, reached the way a user reaches it. openStarted seeds
 * the challenge row and two day rows through ChallengeDataHelper, records the started status,
 * launches an activity on the home navigation graph at the challenges catalogue and taps the first
 * ongoing challenge to move into StartedChallengeFragment. Each test then waits on the main looper
 * for the views that fill asynchronously, or reads the rows back through the helper to see what an
 * action stored. The @Before step empties the started challenges, so the seeded one is the only
 * ongoing item and sits at position 0.
 */
package com.example.pedometer.ui.fragments.challenges

import com.example.pedometer.ui.fragments.openHomeGraphAt
import com.example.pedometer.ui.fragments.waitForMain
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.binding.DistanceSample
import app.challenges2.updateStartedChallengeSteps
import androidx.recyclerview.widget.RecyclerView
import app.challenges.ui.WaterChallengesAdapter
import app.prefs.ChallengeStatusStore
import app.repository.ChallengeDataHelper
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.github.mikephil.charting.charts.BarChart
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.DateUtils

/** An ongoing challenge opened from the catalogue's ongoing list charts its days and shows today: the daily water
 *  challenge its glasses and today's glass, a yes/no challenge today's answer and a bar a day. */
@RunWith(testutil.AppTestRunner::class)
class StartedChallengeChartTest {
    private val context = RuntimeEnvironment.getApplication()
    private val helper = ChallengeDataHelper(context)
    /**
     * One day in milliseconds, 86,400,000, used to place the challenge's start and end dates.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    @Before
    fun noChallengesYet() = noChallengesStarted(context)

    /** Stores [challenge] as started since yesterday, with yesterday's and today's day rows (today's [todayAnswered] by the user),
     *  and opens it from the ongoing list. */
    private fun openStarted(challenge: ChallengesDataModel, yesterdaySteps: Int, todaySteps: Int, todayAnswered: Boolean? = null): AppCompatActivity {
        // With the current time at T, the challenge starts at T minus one day and ends at T plus
        // four days: a five-day span in which today is the second day.
        val start = System.currentTimeMillis() - day
        // The caller's model is changed in place before it is inserted, so the stored row carries
        // the Started status and these dates.
        challenge.apply { challengeStatus = "Started"; challengeProgressStartDate = start; challengeProgressEndDate = start + 5 * day }
        // Every test passes a uniqueId, and a null one would throw here.
        val id = challenge.uniqueId!!
        // runBlocking waits for the inserts to finish, so the screen opened below reads these
        // rows.
        runBlocking(Dispatchers.IO) {
            helper.insertChallengeData(context, challenge)
            // Yesterday is stored as day 1 and today as day 2, and only today's row takes the
            // todayAnswered flag, which stays null by default.
            helper.insertChallengeDay(context, ChallengeDaysModel(1, yesterdaySteps, id, DateUtils.getPreviousDay(DateUtils.getTodayDate()), 5))
            helper.insertChallengeDay(context, ChallengeDaysModel(2, todaySteps, id, DateUtils.getTodayDate(), 5, todayAnswered))
        }
        // The status is also kept in ChallengeStatusStore, separately from the database row.
        ChallengeStatusStore(context).putStatus(id, "Started")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, because setTheme has to come before the
        // activity's views are inflated.
        val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
        controller.setup()
        val host = activity.openHomeGraphAt(R.id.challengesFragment)
        val ongoing = activity.requireViewById<RecyclerView>(R.id.ongoing_challenges_rv)
        // Tapping this view on the first ongoing item is what opens the started-challenge screen.
        ongoing.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.update_water_statement).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Fails here, before any test's own assertions, if the tap did not navigate.
        assertEquals(R.id.startedChallengeFragment, host.navController.currentDestination?.id)
        return activity
    }

    @Test
    fun aStepsChallengesChartShowsEachDaysStepsAndStarsTheDaysAtItsTarget() {
        val activity = openStarted(ChallengesDataModel(
            name = "Five_Thousand_Steps_5days_Challenge_B", challengeSteps = "5k Steps", challengeDays = "5 Days",
            challengeProgressSteps = "3000", uniqueId = "b1"), yesterdaySteps = 1000, todaySteps = 6000)

        val chart = activity.requireViewById<BarChart>(R.id.bar_chart_challenge)
        // The chart fills asynchronously, and the wait ends once the data read below holds five
        // values, one for each challenge day.
        waitForMain { chart.barData?.i?.firstOrNull()?.o?.size == 5 }
        val bars = chart.barData.i[0].o
        // Yesterday's 1000 and today's 6000 steps fill the first two bars, and the three days
        // still to come are 0.
        assertEquals(listOf(1000f, 6000f, 0f, 0f, 0f), bars.map { it.y })
        // The target is 5000 steps a day: today's bar has the star, yesterday's none.
        assertNotNull(bars[1].icon)
        assertNull(bars[0].icon)
    }

    @Test
    fun theDailyWaterChallengeListsItsGlassesWithTheDrunkOnesChecked() {
        val activity = openStarted(ChallengesDataModel(
            name = "The_Daily_Water_Challenge", challengeDays = "7 Days", challengeProgressSteps = "500", uniqueId = "w1",
            waterGoal = 1750, waterUnits = "ml", waterAmount = 250, waterProgress = 2), yesterdaySteps = 1, todaySteps = 1)

        val glasses = activity.requireViewById<RecyclerView>(R.id.challenges_rv_water)
        // Waiting until position 6 is bound makes sure every glass view exists before any of them
        // is read.
        waitForMain { glasses.adapter!!.itemCount == 7 && glasses.findViewHolderForAdapterPosition(6) != null }
        fun glass(position: Int) = glasses.findViewHolderForAdapterPosition(position)!!.itemView
        // Each glass is labelled with waterAmount and waterUnits, here 250 and ml.
        assertEquals("250 ml", glass(0).requireViewById<TextView>(R.id.water_text).text.toString())
        // Seven glasses are expected for a 1750 ml goal in 250 ml glasses, and waterProgress 2
        // marks the first two as selected.
        assertEquals(List(2) { true } + List(5) { false }, (glasses.adapter as WaterChallengesAdapter).items.map { it.isSelected })

        // Today's glass is drunk: its amount shows and the drink button gives way to the done one.
        val done = activity.requireViewById<View>(R.id.share_button)
        // Today's row was seeded with 1 step. The drinking test seeds 0 instead and then taps the
        // drink button.
        waitForMain { done.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.filter_button).visibility)
        // The circle shows one glass's amount, 250.
        assertEquals("250", activity.requireViewById<TextView>(R.id.circular_steps).text.toString())

        // The week chart: each day's glass counts its amount, the days to come none.
        val chart = activity.requireViewById<BarChart>(R.id.bar_chart_challenge)
        waitForMain { chart.barData?.i?.firstOrNull()?.o?.size == 5 }
        assertEquals(listOf(250f, 250f, 0f, 0f, 0f), chart.barData.i[0].o.map { it.y })
    }

    @Test
    fun drinkingTodaysGlassChecksItAndAddsItsAmountToTheChallenge() {
        // Today's row starts at 0, so today's glass is still to be drunk.
        val activity = openStarted(ChallengesDataModel(
            name = "The_Daily_Water_Challenge", challengeDays = "7 Days", challengeProgressSteps = "500", uniqueId = "w1",
            waterGoal = 1750, waterUnits = "ml", waterAmount = 250, waterProgress = 2), yesterdaySteps = 1, todaySteps = 0)
        val glasses = activity.requireViewById<RecyclerView>(R.id.challenges_rv_water)
        waitForMain { glasses.adapter!!.itemCount == 7 }

        // Drinking is expected to update the challenge row, today's day row, the glass list and
        // the buttons, all checked below.
        activity.requireViewById<View>(R.id.drink_water_button).performClick()

        // The lambda reads the row again on each call, so the wait sees the value as it changes.
        val stored = { runBlocking(Dispatchers.IO) { helper.getChallengeByStatus(context, "w1", "Started") } }
        // waterProgress goes from 2 to 3, and the water controls hide once the glass is recorded.
        waitForMain { stored().waterProgress == 3 && activity.requireViewById<View>(R.id.water_controls).visibility == View.GONE }
        // Progress rises by one glass's amount: 500 + 250 = 750.
        assertEquals("750", stored().challengeProgressSteps)
        assertEquals(true, runBlocking(Dispatchers.IO) { helper.getChallengeDay(context, DateUtils.getTodayDate(), "w1") }.isCompletedByUser)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.completed_button).visibility)
        // Three of the seven glasses are now selected.
        assertEquals(List(3) { true } + List(4) { false }, (glasses.adapter as WaterChallengesAdapter).items.map { it.isSelected })
    }

    @Test
    fun aYesOrNoChallengeShowsTodaysAnswerOnceGivenAndChartsEachDaysAnswer() {
        // The answers are seeded in the day rows' step counts: 0 for yesterday and 1 for today.
        val activity = openStarted(ChallengesDataModel(
            name = "The_Herbal_Tea_Challenge", challengeDays = "5 Days", challengeProgressSteps = "2", uniqueId = "w4"),
            yesterdaySteps = 0, todaySteps = 1)

        val answer = activity.requireViewById<TextView>(R.id.result_text)
        waitForMain { answer.text.toString() == context.getString(R.string.herbal_tea_exploration) }
        // With an answer stored for today, the result card takes the question's place.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.result_card).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.question_layout).visibility)

        // The chart: yesterday's row answered no, today's yes, the days to come have none.
        val chart = activity.requireViewById<BarChart>(R.id.bar_chart_challenge)
        waitForMain { chart.barData?.i?.firstOrNull()?.o?.size == 5 }
        assertEquals(listOf(0f, 1f, 0f, 0f, 0f), chart.barData.i[0].o.map { it.y })
    }

    @Test
    fun theNoSodaChallengesDayAnsweredWithSodaShowsSodaToday() {
        // Today's row has 0 steps but is flagged as answered by the user, and the screen is
        // expected to show the soda result for it.
        val activity = openStarted(ChallengesDataModel(
            name = "The_No_Soda_Challenge", challengeDays = "5 Days", challengeProgressSteps = "1", uniqueId = "w2"),
            yesterdaySteps = 1, todaySteps = 0, todayAnswered = true)

        waitForMain { activity.requireViewById<View>(R.id.question_layout).visibility == View.GONE }
        assertEquals(context.getString(R.string.soda_today), activity.requireViewById<TextView>(R.id.result_text).text.toString())
    }

    @Test
    fun answeringYesToTheSodaQuestionRecordsTheDayAsFailed() {
        val activity = openStarted(ChallengesDataModel(
            name = "The_No_Soda_Challenge", challengeDays = "5 Days", challengeProgressSteps = "1", uniqueId = "w2"),
            yesterdaySteps = 1, todaySteps = 0)

        // The yes button answers the question on the screen that openStarted opened.
        activity.requireViewById<View>(R.id.yes_btn).performClick()

        val today = { runBlocking(Dispatchers.IO) { helper.getChallengeDay(context, DateUtils.getTodayDate(), "w2") } }
        // The day is marked as answered while its step count stays 0, which the test reads as the
        // failed day.
        waitForMain { today().isCompletedByUser == true }
        assertEquals(0, today().daySteps)
    }

    @Test
    fun markingTodayDoneCountsTheDayAndKeepsItsNumber() {
        val activity = openStarted(ChallengesDataModel(
            name = "The_One_Glass_Before_Meals_Challenge", challengeDays = "5 Days", challengeProgressSteps = "1", uniqueId = "w3"),
            yesterdaySteps = 1, todaySteps = 0)
        // The activity's only fragment is the nav host, and its primary navigation fragment is the
        // screen opened by openStarted.
        val started = (activity.supportFragmentManager.fragments.single() as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as StartedChallengeFragment
        // A fresh DistanceSample binding that is not attached to the screen is enough for the
        // update call.
        val binding = DistanceSample.inflate(activity.layoutInflater)

        // The update is called directly on the IO dispatcher, and runBlocking waits for it to
        // finish.
        runBlocking(Dispatchers.IO) { updateStartedChallengeSteps(started, binding) }

        val today = runBlocking(Dispatchers.IO) { helper.getChallengeDay(context, DateUtils.getTodayDate(), "w3") }
        // Today stays day 2, its steps go from 0 to 1 and it is marked as done.
        assertEquals(Triple(2, 1, true), Triple(today.day, today.daySteps, today.isCompletedByUser))
        // The challenge's progress goes from "1" to "2".
        assertEquals("2", runBlocking(Dispatchers.IO) { helper.getChallengeByStatus(context, "w3", "Started") }.challengeProgressSteps)
    }
}
