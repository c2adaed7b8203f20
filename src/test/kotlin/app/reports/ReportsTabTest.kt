/*
 * Drives the home screen's reports tab under Robolectric against the real Room step store. Each
 * test writes rows through the steps DAO on a background thread, builds HomeActivity with the app
 * theme, switches the bottom navigation to reports and idles the main looper so the fragment's
 * views exist. The fragments fill their text and charts after asynchronous loads, so checks poll
 * through waitForMain rather than reading once. After every test the @After hook closes the
 * databases the home screen opened.
 */
package app.reports

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.reports.ReportsFragment
import com.github.mikephil.charting.charts.BarChart
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.example.pedometer.ui.fragments.waitForMain
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.concurrent.thread
import kotlin.jvm.internal.WeekUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(testutil.AppTestRunner::class)
class ReportsTabTest {

    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun reportsTabOpensOnTheWeeklyPage() {
        // The weekly page should total only this one row, dated the second entry of the week list,
        // so it reads 4200.
        val week = WeekUtils.weekDays(2)
        val dao = StepsDB.getDatabase(RuntimeEnvironment.getApplication()).stepsDao()
        // Room rejects queries on the main thread, so the insert runs on its own thread; join
        // makes sure the row is stored before the activity first reads.
        thread { dao.insertSteps(StepCountModel(4200, 2.9f, 160f, "40", hourOfDay = 10, date = week[1])) }.join()

        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        // The theme is set before setup so that inflating the layouts finds the app's theme
        // attributes.
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.reports_menu
        // Idling the main looper runs the pending navigation and fragment transaction; without it
        // requireViewById would find no reports views.
        shadowOf(Looper.getMainLooper()).idle()

        val steps = activity.requireViewById<TextView>(R.id.steps_txt_reports_weekly)
        // The weekly page shows the total as a bare whole number, with no decimal part.
        waitForMain { steps.text == "4200" }
    }

    @Test
    fun moreIconMenuOpensTheStepHistory() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.reports_menu
        shadowOf(Looper.getMainLooper()).idle()

        activity.requireViewById<View>(R.id.more_icon_toolbar_reports).performClick()
        // The more icon opens a popup window; the shadow application keeps the latest popup, whose
        // content view holds the history card.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .requireViewById<View>(R.id.history_card_popup).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The check goes through the NavHostFragment's controller and passes once the current
        // destination is the history screen.
        waitForMain { host.navController.currentDestination?.id == R.id.historyFragment }
    }

    @Test
    fun rangeTabTotalsTheStoredDaysOfItsDefaultRange() {
        // The range page opens on the five days before today through today.
        val day = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        // daysAgo formats today minus the given number of days in the "MMM dd yyyy" form the rows
        // store, for example "Mar 22 2024".
        val daysAgo = { days: Int -> day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }.time) }
        val dao = StepsDB.getDatabase(RuntimeEnvironment.getApplication()).stepsDao()
        // Rows one and three days ago fall inside the six-day default range and the row eight days
        // ago does not, so the expected total is 3000 + 1200 = 4200.
        thread {
            dao.insertSteps(StepCountModel(3000, 2.1f, 120f, "30", hourOfDay = 18, date = daysAgo(1)))
            dao.insertSteps(StepCountModel(1200, 0.8f, 48f, "12", hourOfDay = 9, date = daysAgo(3)))
            dao.insertSteps(StepCountModel(9000, 6.3f, 360f, "90", hourOfDay = 9, date = daysAgo(8)))
        }.join()

        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.reports_menu
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentScreen() as ReportsFragment).binding.tabLayout.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        val steps = activity.requireViewById<TextView>(R.id.txt_step_count)
        // The range page prints its total as a float, hence "4200.0" rather than "4200".
        waitForMain { steps.text == "4200.0" }
        val bars = activity.requireViewById<BarChart>(R.id.bar_chart_board_range).barData.getDataSetByIndex(0)
        // There is one bar for each day from five days ago through today, 6 in all. Index 0 is
        // five days ago, so x = 4 is yesterday and holds 3000.
        assertEquals(6, bars.getEntryCount())
        assertEquals(3000f, bars.getEntryForXValue(4f).y)
    }

    @Test
    fun rangeSheetAppliesAChosenRangeAndRefusesAStartAfterItsEnd() {
        val dao = StepsDB.getDatabase(RuntimeEnvironment.getApplication()).stepsDao()
        // Mar 22 2024 lies outside the default range of recent days, so the page first shows 0.0.
        thread { dao.insertSteps(StepCountModel(2500, 1.7f, 100f, "25", hourOfDay = 12, date = "Mar 22 2024")) }.join()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        val fragment = RangeReportsFragment()
        // The fragment goes straight into the content view with commitNow so its views and sheet
        // binding exist at once, without navigating.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The default range (the last days) holds no steps.
        val steps = activity.requireViewById<TextView>(R.id.txt_step_count)
        waitForMain { steps.text == "0.0" }

        val sheet = fragment.summaryBinding
        // Start Mar 20 2024 and end Mar 10 2024 are entered, a start after its end. The year goes
        // into startTimeAmPmBs and endTmAmPmBs.
        sheet.startDayRange.setText("20")
        sheet.startMonthRange.text = "Mar"
        sheet.startTimeAmPmBs.text = "2024"
        sheet.endDayRange.setText("10")
        sheet.endMonthRange.text = "Mar"
        sheet.endTmAmPmBs.text = "2024"
        sheet.saveButtonTimeBs.performClick()
        assertEquals("Start date cannot be greater than end date", ShadowToast.getTextOfLatestToast())
        // The refused range is not saved: rangeStartDate is still absent, so the empty default
        // comes back.
        assertEquals("", fragment.preferences.sharedPreferences.getString("rangeStartDate", ""))

        // Only the end day changes; the other sheet fields keep their values, giving Mar 20 to Mar
        // 27 2024, which is accepted.
        sheet.endDayRange.setText("27")
        sheet.saveButtonTimeBs.performClick()
        assertEquals("Mar 27 2024", fragment.preferences.sharedPreferences.getString("rangeEndDate", ""))
        assertEquals("Mar 20 2024 - Mar 27 2024", activity.requireViewById<TextView>(R.id.txt_range_reports).text)
        // The Mar 22 row now falls in the range, so the total rises from 0.0 to 2500.0.
        waitForMain { steps.text == "2500.0" }
        val bars = activity.requireViewById<BarChart>(R.id.bar_chart_board_range).barData.getDataSetByIndex(0)
        // Mar 20 through Mar 27 inclusive gives 8 bars; counting from x = 0 on Mar 20, x = 2 is
        // Mar 22 with 2500 steps.
        assertEquals(8, bars.getEntryCount())
        assertEquals(2500f, bars.getEntryForXValue(2f).y)
    }
}
