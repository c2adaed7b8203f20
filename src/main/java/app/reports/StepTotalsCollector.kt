/*
 * Adds up steps, calories, distance and time over the given date tags, writing into Ref holders
 * that the caller owns. After each date it switches to the main thread and runs
 * WeeklyReportsLoader with the running totals. The loader therefore runs once per date, and an
 * empty list runs it zero times.
 */
package app.reports

import android.content.Context
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StepTotalsCollector(
    dateTags: List<String>,
    fragment: WeeklyReportsFragment,
    appContext: Context,
    stepTotals: Ref.IntRef,
    caloriesTotal: Ref.FloatRef,
    distanceTotal: Ref.FloatRef,
    timeTotal: Ref.FloatRef,
    logTag: String
) {
    for (index in dateTags.indices) {
        Log.i("TAG_STEPS_COUNT", "in loops: $index and ${dateTags[index]}")

        // A null result for a date adds nothing, but the loader still runs for that date.
        val todayData = fragment.viewModel.getLastStepsByDate2(appContext, dateTags[index])

        todayData?.let { data ->
            stepTotals.element += data.stepsTaken
            caloriesTotal.element += data.caloriesBurnt
            distanceTotal.element += data.distanceCovered
            val ltel = data.timeTravelled
            // Only digits are kept, so "01:30" becomes 130. A value with no digits counts as 0.
            val num = ltel.filter { it.isDigit() }
            val totalTime = num.toIntOrNull() ?: 0
            // For example, "01:30" and then "00:45" add 130 and 45, for a total of 175.
            timeTotal.element += totalTime
        }

        Log.i(
            "TAG_STEPS_COUNT",
            "totalSteps: ${stepTotals.element} and ${distanceTotal.element} and ${caloriesTotal.element} and ${timeTotal.element}"
        )

        // Each date waits for the loader to finish on the main dispatcher before the next fetch
        // starts.
        withContext(Dispatchers.Main) {
            WeeklyReportsLoader(
                fragment,
                stepTotals,
                distanceTotal,
                caloriesTotal,
                timeTotal,
                logTag
            ).load()
        }
    }
}
