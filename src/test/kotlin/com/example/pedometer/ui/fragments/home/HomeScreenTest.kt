/*
 * Drives HomeActivity's home tab under Robolectric and checks what a user sees there. That covers
 * the step ring and the day's figures read from preferences, water cups and the water sheet, the
 * reset and turn-off dialogs from the toolbar menu, and the challenge suggestion sheet. It also
 * covers the review request, the notification permission, the step service toggle, the daily
 * alarm, the weekly chart and steps entered by hand. Each test seeds AppPreferences, StepsDB or
 * the challenge stores first, then builds the activity with the app theme. It then idles or polls
 * the main looper until the asynchronous work has landed.
 */
package com.example.pedometer.ui.fragments.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import android.widget.ExpandableListView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.prefs.ChallengeStatusStore
import app.repository.ChallengeDataHelper
import com.example.pedometer.ui.fragments.challenges.noChallengesStarted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.receivers.MidnightReceiver
import com.example.pedometer.receivers.ThreeHourReceiver
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.room.water.WaterDB
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.time.Duration
import java.util.Calendar
import kotlin.concurrent.thread
import kotlin.jvm.internal.DateUtils
import kotlin.jvm.internal.WeekUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(testutil.AppTestRunner::class)
class HomeScreenTest {

    /** The databases are app-wide singletons: each test starts on fresh ones. */
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun homeTabShowsTodaysStepsAndAddsACupOfWater() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the values are in place before the activity reads them
        // during setup.
        AppPreferences(app).editor.putInt("dailySteps", 3000).putInt("userGoal", 6000)
            .putFloat("distance", 2.5f).putFloat("calories", 120.7f).putInt("moveMinutes", 125)
            .putBoolean("trackWater", true).putInt("cupSize", 250).putInt("waterGoal", 2000).commit()

        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The ring: today's steps against the goal.
        assertEquals("3000", activity.requireViewById<TextView>(R.id.circular_steps).text)
        // 3000 of the 6000 goal is 50 percent on the ring.
        assertEquals(50, activity.requireViewById<CircularProgressIndicator>(R.id.circular_progress_indicator).progress)
        assertEquals("6000 Steps", activity.requireViewById<TextView>(R.id.target_steps).text)
        // The day's distance, calories and walking time (stored in seconds).
        assertEquals("2.50", activity.requireViewById<TextView>(R.id.distance_text).text)
        // 120.7 calories is shown as 120; the fraction is dropped, not rounded up.
        assertEquals("120", activity.requireViewById<TextView>(R.id.calories_text).text)
        // 125 seconds is 2 minutes and 5 seconds.
        assertEquals("2m 5s", activity.requireViewById<TextView>(R.id.walking_text).text)

        // Adding a cup stores it in WaterDB and the water card counts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.requireViewById<View>(R.id.add_water).performClick()
        val water = activity.requireViewById<TextView>(R.id.water_text_home)
        // The first cup of 250 ml counts against the 2000 ml goal.
        waitForMain { water.text.startsWith("Water: 250/") }
        assertEquals("Water: 250/2000 ml", water.text)
        // The card's row of glasses shows the cup.
        val glasses = activity.requireViewById<RecyclerView>(R.id.water_rv)
        waitForMain { glasses.adapter?.itemCount == 1 }
        var stored = emptyList<String>()
        // WaterDB keeps each cup as text, so the stored value is the string "250".
        thread { stored = WaterDB.getInstance(app).waterDao().getWaterValues() }.join()
        assertEquals(listOf("250"), stored)
    }

    @Test
    fun aCupPastTheDailyWaterGoalIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        // The goal equals one cup, so the first cup fills it exactly and any further cup would
        // pass it.
        AppPreferences(app).editor.putBoolean("trackWater", true).putInt("cupSize", 250).putInt("waterGoal", 250).commit()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        val addWater = activity.requireViewById<View>(R.id.add_water)
        val dao = WaterDB.getInstance(app).waterDao()
        // Reads the stored cups on a joined helper thread, since Room refuses main-thread queries.
        fun stored(): List<String> { var values = emptyList<String>(); thread { values = dao.getWaterValues() }.join(); return values }

        // The first cup reaches the goal; the next one is refused with a word, and nothing is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        addWater.performClick()
        waitForMain { stored().size == 1 }
        // A second idle lets the debounce run out, so the second tap actually reaches the goal
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        addWater.performClick()
        waitForMain { ShadowToast.getTextOfLatestToast() == "You have already reached your daily water goal" }
        assertEquals(listOf("250"), stored())
    }

    @Test
    fun waterSheetSetsTheGoalAndCupSizeTheWaterCardShows() {
        // The screens read the preferences through the last AppPreferences built: this test's.
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        activity.requireViewById<View>(R.id.water_progress).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is reached through HomeFragment's static field once the tap on the water ring
        // has opened it.
        val sheet = HomeFragment.waterIntakeSheet!!.requireView()
        // The goal goes down by 500 (from 2000), the cup up by 50 (from 100).
        sheet.requireViewById<View>(R.id.goal_edit_img).performClick()
        sheet.requireViewById<View>(R.id.cup_edit_img).performClick()
        sheet.requireViewById<SwitchCompat>(R.id.water_intake_switch).isChecked = true
        sheet.requireViewById<View>(R.id.save_button_water_bs).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The goal is 2000 - 500 = 1500 and the cup 100 + 50 = 150, the same values the card then
        // prints.
        assertEquals(1500, prefs.waterGoal())
        // The cup is read from the raw preferences under its key, with 0 as a default that no save
        // would write.
        assertEquals(150, prefs.prefs.getInt("cupSize", 0))
        assertEquals(true, prefs.prefs.getBoolean("trackWater", false))
        assertEquals("Water: 0/1500 ml", activity.requireViewById<TextView>(R.id.water_text_home).text)
        assertEquals("150 ml", activity.requireViewById<TextView>(R.id.add_water_text).text)
    }

    @Test
    fun savingTheWaterSheetAgainInFluidOuncesKeepsTheCupSize() {
        val app = RuntimeEnvironment.getApplication()
        // Unit level 2 is the fluid-ounce setting that the test's name refers to.
        app.getSharedPreferences("metricLevelPref", android.content.Context.MODE_PRIVATE).edit().putInt("metricStepLevel", 2).commit()
        // As an earlier save at unit level 2 left them: the cup as typed, and converted.
        val prefs = AppPreferences(app)
        // Seeds both cup keys as an earlier save would leave them. A save with no changes must
        // leave cupSize at 5.
        prefs.editor.putInt("cupSizeUnits", 150).putInt("cupSize", 5).commit()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        activity.requireViewById<View>(R.id.water_progress).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saves the sheet without touching any of its fields.
        HomeFragment.waterIntakeSheet!!.requireView().requireViewById<View>(R.id.save_button_water_bs).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, prefs.prefs.getInt("cupSize", 0))
    }

    @Test
    fun resetFromTheMenuZeroesTodayAndDeletesItsRows() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app).editor.putInt("dailySteps", 4200).putFloat("calories", 170f).commit()
        val dao = StepsDB.getDatabase(app).stepsDao()
        // Seeds one row for today that matches the 4200 steps in preferences, so the reset has a
        // row to delete.
        thread { dao.insertSteps(StepCountModel(4200, 3f, 170f, "2400", hourOfDay = 9, date = DateUtils.getTodayDate())) }.join()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("4200", activity.requireViewById<TextView>(R.id.circular_steps).text)

        activity.requireViewById<View>(R.id.more_icon_toolbar_home).performClick()
        // The more icon opens a popup window, and its reset card is reached through the shadow's
        // latest popup.
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.reset_card_popup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reset_button_reset_dialog)!!.performClick()
        // Starts at a non-zero value, so the zero checked below can only come from a read.
        var rows = 1
        waitForMain { thread { rows = dao.getStepsByDateList(DateUtils.getTodayDate()).size }.join(); rows == 0 }

        assertEquals(0, rows)
        // The defaults of -1 make a removed key fail, so the reset must write 0 rather than delete
        // the entry.
        assertEquals(0, AppPreferences(app).prefs.getInt("dailySteps", -1))
        assertEquals(0f, AppPreferences(app).prefs.getFloat("calories", -1f))
        assertEquals("0", activity.requireViewById<TextView>(R.id.circular_steps).text)

        // Turn off asks first: its cancel button closes the dialog and leaves the app running.
        activity.requireViewById<View>(R.id.more_icon_toolbar_home).performClick()
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.off_card_popup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val turnOff = ShadowDialog.getLatestDialog()
        assertTrue(turnOff.isShowing)
        turnOff.findViewById<View>(R.id.cancel_button_off_dialog)!!.performClick()
        assertFalse(turnOff.isShowing)
        // Cancelling the turn-off dialog must not start finishing the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun challengeSheetOffersTheNextBadgeAndStartNowOpensTheStartedChallenge() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app).editor.putInt("dailySteps", 3000).commit()
        // Clears the stored status of b1, b3 and b6 so that the suggestion sheet finds none of
        // them set.
        listOf("b1", "b3", "b6").forEach { ChallengeStatusStore(app).putStatus(it, null) }
        noChallengesStarted(app)
        // This static flag is reset so the challenge sheet flow runs again on this activity's
        // start.
        HomeFragment.challengeFlowStarted = false
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // 3000 steps: the five-thousand-step badge is 2000 steps away.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("You have completed 3000 Steps", sheet.findViewById<TextView>(R.id.tv_title)!!.text)
        assertEquals(app.getString(R.string.walk_5_000_steps_in_5_days_and_earn_a_badge), sheet.findViewById<TextView>(R.id.tv_challenge_detail)!!.text)
        sheet.findViewById<View>(R.id.start_now_btn)!!.performClick()

        // The challenge is saved with its five days before its started screen opens.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        waitForMain { host.navController.currentDestination?.id == R.id.startedChallengeFragment }
        assertFalse(sheet.isShowing)
        // The navigation argument singleData carries b1's ChallengesDataModel to the started
        // screen.
        assertEquals("b1", (host.navController.currentBackStackEntry!!.arguments!!.get("singleData") as ChallengesDataModel).uniqueId)
        assertEquals("Started", ChallengeStatusStore(app).getStatus("b1"))
        val helper = ChallengeDataHelper(app)
        val saved = runBlocking(Dispatchers.IO) { helper.getChallengesByStatus(app, "b1", "Started") }
        // Exactly one Started row for b1, with its progress stored as the text "0".
        assertEquals(listOf("0"), saved.map { it.challengeProgressSteps })
        // Days 1 to 5 are sorted before comparing, so the order in which they are read does not
        // matter.
        assertEquals((1..5).toList(), runBlocking(Dispatchers.IO) { helper.getChallengeDays(app, "b1") }.map { it.day }.sorted())
    }

    @Test
    fun secondVisitAsksPlayForTheInAppReviewOnce() {
        val app = RuntimeEnvironment.getApplication()
        // Marks this start as a second visit, which is what makes home ask for a review.
        AppPreferences(app).editor.putBoolean("isSecondTime", true).commit()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        controller.setup()

        // No Play Store here: the review request ends in its failure branch, and is not asked again.
        waitForMain { ShadowLog.getLogsForTag("MyRatingTag").any { it.msg == "showInAppRating: error" } }
        // The flag must be cleared; the default of true makes a removed key fail as well.
        assertFalse(AppPreferences(app).prefs.getBoolean("isSecondTime", true))
    }

    @Test
    fun homeAsksForTheNotificationPermissionOnlyWhileItIsNotGranted() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = "android.permission.POST_NOTIFICATIONS"
        // Robolectric's package manager grants the app every permission it lists, so a permission
        // not yet granted is one taken off the list.
        val requested = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).requestedPermissions!!
        val index = requested.indexOf(notifications)
        // The entry is overwritten in place, not removed, so the array keeps its length and the
        // same index can restore it later.
        requested[index] = "not.granted"

        fun openHome(): HomeActivity {
            val controller = Robolectric.buildActivity(HomeActivity::class.java)
            controller.get().setTheme(R.style.Theme_StepCounter)
            return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
        }
        // The shadow records the last permission request, so a non-null value shows that home
        // asked.
        val asked = shadowOf(openHome()).lastRequestedPermission
        assertTrue(asked!!.requestedPermissions.contains(notifications))

        // Putting the name back makes the permission granted again, so a fresh HomeActivity must
        // ask for nothing.
        requested[index] = notifications
        assertEquals(null, shadowOf(openHome()).lastRequestedPermission)
    }

    @Test
    fun startAndPauseCardStartsAndStopsTheStepService() {
        val app = RuntimeEnvironment.getApplication()
        // Built only for its side effect: the screens read preferences through the last
        // AppPreferences built.
        AppPreferences(app)
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION")
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Stops any service instance that setup started. Each nextStartedService call pops one
        // queued intent, so the loop drains them and the next intent read is the card's.
        StepCounterService.instance?.onDestroy()
        while (shadowOf(app).nextStartedService != null) { }

        activity.requireViewById<View>(R.id.pause_play_card).performClick()
        // The first tap must queue a start of StepCounterService and switch the label to Pause.
        assertEquals(StepCounterService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("Pause", activity.requireViewById<TextView>(R.id.play_pause_txt).text)

        // setupService creates the service, so the second tap finds it running and the intent it
        // queues carries the STOP_SERVICE action.
        Robolectric.setupService(StepCounterService::class.java)
        activity.requireViewById<View>(R.id.pause_play_card).performClick()
        assertEquals("STOP_SERVICE", shadowOf(app).nextStartedService.action)
        assertEquals("Start", activity.requireViewById<TextView>(R.id.play_pause_txt).text)
    }

    @Test
    fun homeSetsTheMidnightAlarmOnceAndCancelsTheThreeHourOne() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app)
        val alarms = app.getSystemService(AlarmManager::class.java)!!
        // An alarm is cancelled only through a PendingIntent that matches this one's request code,
        // intent and receiver. The test therefore expects home to build that same one.
        val threeHours = PendingIntent.getBroadcast(app, 999, Intent(app, ThreeHourReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        // 10800000 ms is three hours from now.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10_800_000L, threeHours)

        // Two launches: afterwards exactly one alarm must be scheduled, so home neither adds a
        // second midnight alarm nor leaves the three-hour one.
        repeat(2) {
            val controller = Robolectric.buildActivity(HomeActivity::class.java)
            controller.get().setTheme(R.style.Theme_StepCounter)
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val scheduled = shadowOf(alarms).scheduledAlarms
        assertEquals(1, scheduled.size)
        // The day's reset runs at 23:53, today's or, once past, tomorrow's.
        val midnight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 53); set(Calendar.SECOND, 0)
            // Once 23:53 has passed today, the expected trigger moves to tomorrow.
            if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
        }
        // Compared in whole seconds, because the expected calendar keeps the current milliseconds.
        assertEquals(midnight.timeInMillis / 1000, scheduled[0].triggerAtTime / 1000)
        assertEquals(MidnightReceiver::class.java.name, shadowOf(scheduled[0].operation).savedIntent.component!!.className)
    }

    @Test
    fun weeklyChartStartsOnTheWeekdayChosenInTheSettings() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app)
        // ProfilePrefs' startingDay picks the first weekday of the chart.
        app.getSharedPreferences("ProfilePrefs", 0).edit().putString("startingDay", "Sunday").commit()
        thread { StepsDB.getDatabase(app).stepsDao().insertSteps(StepCountModel(700, 0.5f, 30f, "400", hourOfDay = 8, date = DateUtils.getTodayDate())) }.join()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val chart = controller.setup().get().requireViewById<BarChart>(R.id.bar_chart_home)
        // Seven bars mean the week has loaded.
        waitForMain { chart.barData?.getDataSetByIndex(0)?.getEntryCount() == 7 }

        assertEquals(Calendar.SUNDAY, HomeFragment.weeklyGraphDays)
        // Today's bar sits as many places from the first as today is days after Sunday.
        val todayIndex = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY
        assertEquals(700f, chart.barData!!.getDataSetByIndex(0).getEntryForXValue(todayIndex.toFloat()).y)
    }

    @Test
    fun stepsAddedFromHomeAreStoredAndShowOnHome() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app)
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        // The edit sheet offers the last hour up to now.
        val hourShown = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        saveStepsInTheEditSheet(activity, "600")

        val dao = StepsDB.getDatabase(app).stepsDao()
        var rows = emptyList<StepCountModel>()
        waitForMain { thread { rows = dao.getStepsByDateList(DateUtils.getTodayDate()) }.join(); rows.isNotEmpty() }
        // The single row for today holds exactly the 600 steps typed.
        assertEquals(listOf(600), rows.map { it.stepsTaken })
        assertEquals(hourShown, rows[0].hourOfDay)

        // Home hears STEPS_UPDATED: today's bar and the day's total show the added steps.
        val chart = activity.requireViewById<BarChart>(R.id.bar_chart_home)
        waitForMain { chart.barData?.getDataSetByIndex(0)?.getEntryForXValue(WeekUtils.todayIndex().toFloat())?.y == 600f }
        assertEquals(600f, chart.barData!!.getDataSetByIndex(0).getEntryForXValue(WeekUtils.todayIndex().toFloat()).y)
        // The day's total in preferences follows the added steps.
        assertEquals(600, AppPreferences(app).prefs.getInt("dailySteps", 0))

        // The history lists today's added steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.requireViewById<View>(R.id.more_icon_toolbar_home).performClick()
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.history_card_popup).performClick()
        // One group means the history lists a single day holding the added steps.
        waitForMain { activity.findViewById<ExpandableListView>(R.id.steps_history_el)?.expandableListAdapter?.groupCount == 1 }
        assertEquals(600, (activity.requireViewById<ExpandableListView>(R.id.steps_history_el).expandableListAdapter.getChild(0, 0) as StepCountModel).stepsTaken)
    }

    @Test
    fun stepsAddedToAnHourThatHasARowAreMergedIntoIt() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app)
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val dao = StepsDB.getDatabase(app).stepsDao()
        // The seeded row sits in the current hour of today, which is where the merge should find
        // it.
        thread { dao.insertSteps(StepCountModel(1000, 0.7f, 40f, "600", hourOfDay = hour, date = DateUtils.getTodayDate(), uniqueTimeStamp = System.currentTimeMillis())) }.join()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        saveStepsInTheEditSheet(controller.setup().get(), "600")

        // The hour keeps one row, which now holds both counts; home shows the day's new total.
        var rows = emptyList<StepCountModel>()
        // 1000 already stored plus 600 typed is 1600, still in one row.
        waitForMain { thread { rows = dao.getStepsByDateList(DateUtils.getTodayDate()) }.join(); rows.firstOrNull()?.stepsTaken == 1600 }
        assertEquals(listOf(1600 to hour), rows.map { it.stepsTaken to it.hourOfDay })
        waitForMain { AppPreferences(app).prefs.getInt("dailySteps", 0) == 1600 }
    }

    /** Opens the edit sheet from home's edit card and saves [steps] for the hour it offers. */
    private fun saveStepsInTheEditSheet(activity: HomeActivity, steps: String) {
        // Home's cards take clicks a second after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.requireViewById<View>(R.id.edit_card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is the edit sheet that the tap on the edit card opened.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.steps_et_edit_bs)!!.setText(steps)
        sheet.findViewById<View>(R.id.save_button_edit_bs)!!.performClick()
    }
}
