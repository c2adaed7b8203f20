package app.reports

import android.os.Looper
import android.widget.TextView
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.concurrent.thread
import kotlin.jvm.internal.h_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(testutil.AppTestRunner::class)
class ReportsTabTest {

    @After
    fun closeDatabase() {
        StepsDB.instance?.close()
        StepsDB.instance = null
    }

    @Test
    fun reportsTabOpensOnTheWeeklyPage() {
        val week = h_2.h(2)
        val dao = StepsDB.getDatabase(RuntimeEnvironment.getApplication()).stepsDao()
        thread { dao.insertSteps(StepCountModel(4200, 2.9f, 160f, "40", hourOfDay = 10, date = week[1])) }.join()

        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.reports_menu
        shadowOf(Looper.getMainLooper()).idle()

        val steps = activity.requireViewById<TextView>(R.id.steps_txt_reports_weekly)
        repeat(100) {
            if (steps.text == "4200") return@repeat
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("4200", steps.text)
    }
}
