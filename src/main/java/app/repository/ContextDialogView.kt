package app.repository

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import app.prefs.AppPreferences
import com.github.mikephil.charting.data.BarEntry
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.activities.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContextDialogView (context: Context) : AndroidViewModel(context.applicationContext as Application) {
    // The form ViewModelProvider's AndroidViewModelFactory builds (the range reports page).
    constructor(application: Application) : this(application as Context)

    /** Logs [eventName] through the home screen's analytics, as the screens' own taps do. */
    fun logEvent(context: Context, eventName: String) {
        if (context is HomeActivity) context.logEvent(eventName)
    }

    /**
     * One bar a day of [days] ("MMM dd yyyy" keys): the day's last running total of steps, with the
     * day's row as the entry's data (none: an empty bar). Reads the database on the caller's thread.
     */
    fun fetchChartDataForDays(
        context: Context,
        days: List<String>,
        currentDay: String,
        currentMonth: String,
        todayText: String
    ): List<BarEntry> = days.mapIndexed { index, day ->
        val lastSteps = getLastStepsByDate2(context, day)
        BarEntry(index.toFloat(), (lastSteps?.stepsTaken ?: 0).toFloat(), lastSteps)
    }

    /**
     * Saves [text], the step goal typed in the profile's goal sheet (the profile's one setting typed
     * as a single text; its weight goes with a unit), as the user's goal, where
     * [AppPreferences.goal] reads it.
     */
    fun saveSetting(context: Context, text: String) {
        AppPreferences(context).editor.putInt("userGoal", text.toInt()).apply()
    }

    companion object {
        /**
         * Runs the DAO update on the caller's thread; no dispatcher is used here.
         */
        fun updateStepsByTimeStamp(
            context: FragmentActivity,
            timestamp: Long,
            step: Int,
            dist: Float,
            cal: Float,
            time: String
        ) {
            StepsDB.getDatabase(context).stepsDao().updateStepsByUniqueTimeStamp(
                timestamp,
                step,
                dist,
                cal,
                time
            )
        }

        fun deleteStepsByDate2(context: Context, date: String) {
            StepsDB.getDatabase(context).stepsDao().deleteStepsByDate(date)
        }

        fun insertSteps(context: ContextWrapper, stepsCountModel: StepCountModel){
            val stepsDao = StepsDB.getDatabase(context).stepsDao()

            // The insert runs in a new scope on Dispatchers.IO, so this returns before the row is
            // written and errors never reach the caller.
            CoroutineScope(Dispatchers.IO).launch {
                stepsDao.insert(stepsCountModel)
                println("steps inserted: $stepsCountModel")
            }
        }
        /**
         * Returns the DAO result directly, on the caller's thread.
         */
        fun getLastStepsByDate2(context: Context, today: String): StepCountModel? {
            return StepsDB.getDatabase(context).stepsDao().getLastStepsByDate(today)
        }

        /**
         * The hour of day (0-23) whose row added the most steps to the day's running total; 0 when
         * the day has no row that added steps. Reads the database on the caller's thread.
         */
        fun getMostActiveTime(context: Context, date: String): Int {
            var previousTotal = 0
            var mostSteps = 0
            var mostActiveHour = 0
            StepsDB.getDatabase(context).stepsDao().getStepsByDateList(date)
                .sortedBy { it.hourOfDay ?: 0 }
                .forEach { row ->
                    if (row.stepsTaken - previousTotal > mostSteps) {
                        mostSteps = row.stepsTaken - previousTotal
                        mostActiveHour = row.hourOfDay ?: 0
                    }
                    previousTotal = row.stepsTaken
                }
            return mostActiveHour
        }
    }

}
