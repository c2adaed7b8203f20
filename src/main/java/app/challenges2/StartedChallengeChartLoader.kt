/*
 * Builds one presence bar per challenge day for the started-challenge chart and draws it on the
 * main thread through StartedChallengeChartTask. For each index below daysCount, it reads the
 * record for rangeList[i] under the fragment's challenge uniqueId, so rangeList must be at least
 * that long. Today's record is read afterwards and only logged.
 */
package app.challenges2

import android.util.Log
import kotlin.jvm.internal.AppDateUtils
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import app.binding.DistanceSample
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startedChallengeChartLoader(
        daysCount: Int, rangeList: List<String>,
        f: StartedChallengeFragment, barEntries: MutableList<BarEntry>,
        barChartAdapter: DistanceSample, challengeWeekEntry: List<String>,
        dispatcher: CoroutineExceptionHandler
) {

    for (i in 0 until daysCount) {
        Log.i("STARTED_TAG", "range days list: ${rangeList[i]} and unique id: ${f.challengeData?.uniqueId} and i: ${i}")

        // If challengeData or its uniqueId is null, data is null and every day gets a zero bar.
        val data = f.challengeData?.uniqueId?.let {
            f.getRepository().getChallengeDaysByDate2(
                    f.requireContext(), rangeList[i], it
            )
        }

        if (data != null) {
            Log.i("STARTED_TAG", "range Data non null: ${data}")
            val steps = data.daySteps
            Log.i("STARTED_TAG", "day steps: ${steps}")
            // A record with null daySteps adds no bar, leaving that index empty.
            if (steps != null) {
                // a bar of 1 marks a day with recorded steps, 0 a day without
                if (steps >= 1) {
                    barEntries.add(
                            BarEntry(i.toFloat(), 1f)
                    )
                } else {
                    barEntries.add(
                            BarEntry(i.toFloat(), 0f)
                    )
                }
            }
        } else {
            Log.i("STARTED_TAG", "range Data: null")
            Log.i("STARTED_TAG", "day steps: 0")
            barEntries.add(
                    BarEntry(i.toFloat(), 0f)
            )
        }

    }

    // Today's date uses the same uniqueId lookup as the loop, so a missing id also leaves this
    // null.
    val todayData = f.challengeData?.uniqueId?.let {
        f.getRepository().getChallengeDaysByDate2(
                f.requireContext(),
                AppDateUtils.getTodayDate(),
                it
        )
    }

    Log.i("STARTED_TAG", "range Data non null: ${todayData}")

    todayData?.daySteps

    todayData?.isCompletedByUser

    // The exception handler passed in as dispatcher is only forwarded to the chart task.
    withContext(Dispatchers.Main) {
        StartedChallengeChartTask(f, barChartAdapter, barEntries, challengeWeekEntry, dispatcher).run()
    }

}
