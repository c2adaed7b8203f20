package app.dispatch

import android.util.Log
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.fragments.home.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Loads every stored step row, keeps those whose date falls in the inclusive range
 * startDate..endDate (all "MMM dd yyyy", e.g. "Jan 05 2024"), merges rows per day and hands both
 * lists to CollapseBackupFailLog.
 */
suspend fun filterStepsByDateRange(
    historyFragment: HistoryFragment,
    startDate: String,
    endDate: String
) {
    val scope = historyFragment.lazyItems.value
    val context = historyFragment.requireContext()
    val database = StepsDB.getDatabase(context)
    val allStepsList = database.stepsDao().getAllSteps()

    Log.i("TAG_BMI_LIST", "allStepsList: $allStepsList")

    // Define the date format used in your data
    val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)

    // Filter and parse the date range
    val filteredList = allStepsList.filter { model ->

        val modelDate = model.date?.let { dateFormat.parse(it) }
        // Bounds are reparsed for every row; an unparseable bound throws ParseException.
        val sDate = dateFormat.parse(startDate)
        val eDate = dateFormat.parse(endDate)
        Log.i("BMI_TAG", "modelDate: $modelDate, startDateParsed: $sDate, endDateParsed: $eDate")

        // Parsed dates are midnight, so rows dated exactly endDate are included.
        modelDate in sDate..eDate
    }.sortedWith(compareByDescending { dateFormat.parse(it.date) })

    // Group by the desired key and aggregate data
    val groupedData = filteredList.groupBy { it.date }
        .mapValues { entry ->
            entry.value.let { group ->
                StepCountModel(
                    stepsTaken = group.maxOf { it.stepsTaken },
                    distanceCovered = group.maxOf { it.distanceCovered.toDouble() }.toFloat(),
                    caloriesBurnt = group.maxOf { it.caloriesBurnt.toDouble() }.toFloat(),
                    timeTravelled = HistoryFragment.formatDuration(group.maxOf { it.timeTravelled.filter { char -> char.isDigit() }.toInt() }),
                    timeStamp = group[0].timeStamp,
                    date = group[0].date,
                    uniqueTimeStamp = group[0].uniqueTimeStamp
                )
            }
        }

    // groupedData keeps filteredList's newest-first order. Each hour row holds the day's running
    // total, so each day keeps its highest values; timeTravelled reads digits only, so "01:30"
    // counts as 130.
    withContext(Dispatchers.Main) {
        HistoryListLoader(historyFragment, startDate, endDate, groupedData, filteredList).load()
    }
}
