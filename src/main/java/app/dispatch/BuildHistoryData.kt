/*
 * Loads every saved step row, reduces each day to its highest steps, distance, calories and time,
 * and files those day summaries into the fragment's historyHashMap under a week key. Each week's
 * entries are then put in uniqueTimeStamp order, and the week keys are sorted newest first and
 * handed to updateHistoryAdapter on the main thread. The map lives on the fragment and is added
 * to, not cleared, here.
 */
package app.dispatch

import android.content.Context
import android.util.Log
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.fragments.home.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.DateUtils

suspend fun buildHistoryData(historyFragment: HistoryFragment, context: Context) {
    val scope = historyFragment.lazyItems.value
    val stepsList = StepsDB.getDatabase(context).stepsDao().getAllSteps()
    Log.e("history_list", "init: $stepsList")

    val groupedSteps = stepsList
        .groupBy { it.date }
        .mapValues { (_, entries) ->
            // Keep the highest value of each metric recorded on that day
            val maxSteps = entries.maxByOrNull { it.stepsTaken }
            val maxDistance = entries.maxByOrNull { it.distanceCovered.toDouble() }
            val maxCalories = entries.maxByOrNull { it.caloriesBurnt.toDouble() }
            // Time is compared as the integer formed by its digits alone, so "1:05:20" ranks as
            // 10520; the same digits feed formatDuration below.
            val maxTime = entries.maxByOrNull { it.timeTravelled.filter { char -> char.isDigit() }.toInt() }
            // groupBy only builds non-empty lists, so entries[0] is the day's first row in DAO
            // order and supplies the timestamps and date.
            StepCountModel().copy(
                stepsTaken = maxSteps?.stepsTaken ?: 0,
                distanceCovered = maxDistance?.distanceCovered ?: 0f,
                caloriesBurnt = maxCalories?.caloriesBurnt ?: 0f,
                timeTravelled = HistoryFragment.formatDuration(
                    maxTime?.timeTravelled?.filter { it.isDigit() }?.toInt() ?: 0
                ),
                timeStamp = entries[0].timeStamp,
                hourOfDay = entries[0].hourOfDay,
                date = entries[0].date,
                uniqueTimeStamp = entries[0].uniqueTimeStamp
            )
        }
    Log.i("TAG_EL", "init: $groupedSteps")
    stepsList.forEach {
        // A row with a null uniqueTimeStamp gets the key (null, null), so all such rows share one
        // group.
        val currentWeekRange =
            it.uniqueTimeStamp?.let { timeStamp -> DateUtils.getWeekRange(timeStamp.toLong()) }
        val key =
            Pair(currentWeekRange?.first, currentWeekRange?.second)
        Log.i("TAG_EL", "key: $key")
        val filteredEntry = historyFragment.historyHashMap[key]
        Log.i("TAG_EL", "filteredEntry: $filteredEntry")
        // Every row of a day maps to the same copied summary, and contains compares by data-class
        // equality, so a day with 24 hourly rows is added once per week.
        groupedSteps[it.date]?.let { weightItem ->
            if (filteredEntry == null) {
                historyFragment.historyHashMap[key] = mutableListOf(weightItem)
            } else {
                if (!filteredEntry.contains(weightItem)) {
                    filteredEntry.add(weightItem)
                }
            }
        }


        Log.i("TAG_EL", "historyHashMap: ${historyFragment.historyHashMap}")
    }

    historyFragment.historyHashMap.forEach { (key, value) ->
        Log.i("TAG_weight_history", "key: $key, value: $value")
        if (value.size > 1) {
            // Ascending order; entries without a uniqueTimeStamp count as 0 and come first.
            value.sortBy { item ->
                item.uniqueTimeStamp ?: 0L
            }
        }
    }
    Log.i("KEYS_TAG", "historyHashMap: ${historyFragment.historyHashMap.keys.toMutableList()}")

    val simpleDateFormat = SimpleDateFormat(
        "MMM dd yyyy",
        Locale.ENGLISH
    )

    // Weeks sort by their start string parsed as "MMM dd yyyy", newest first; a null start gives a
    // null date, which descending order places last.
    val dateArrayList = historyFragment.historyHashMap.keys.sortedWith(compareByDescending<Pair<String?, String?>> { it ->
        val date = it.first?.let { first -> simpleDateFormat.parse(first) }
        date
    })

    Log.e("KEYS_TAG", "historyHashMap: $dateArrayList")
    // The adapter step touches views, so it runs on Dispatchers.Main.
    withContext(Dispatchers.Main) {
        updateHistoryAdapter(historyFragment, dateArrayList)
    }
}
