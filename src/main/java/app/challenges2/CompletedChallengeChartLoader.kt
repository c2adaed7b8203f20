/*
 * Fills bar entries with one bar per challenge day, at x equal to the day index, with y set to
 * that day's step count. Then it hands the entries and labels to CompletedChallengesChartTask.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun completedChallengeChartLoader(
        daysCount: Int, uniqueId: String, f: CompletedChallengeFragment,
        barEntries: MutableList<BarEntry>, labels: List<String>,
        rangeList: List<String>,
) {

    // rangeList must hold at least daysCount dates, or indexing throws.
    for (i in 0 until daysCount) {
        val data = f.viewModel.getChallengeDaysByDate2(
                f.requireContext(), rangeList[i], uniqueId
        )

        if (data != null) {
            Log.i("FAILED_TAG", "range Data: ${data}")
            val steps = data.daySteps
            Log.i("FAILED_TAG", "day steps: ${steps}")
            // A record whose daySteps is null adds no bar, so that x position stays empty. A
            // missing record instead gets a zero bar.
            if (steps != null) {
                barEntries.add(
                        BarEntry(i.toFloat(), steps.toFloat())
                )
            }
        } else {
            Log.i("FAILED_TAG", "range Data: null")
            Log.i("FAILED_TAG", "day steps: 0")
            barEntries.add(
                    BarEntry(i.toFloat(), 0f)
            )
        }

    }


    // Chart drawing touches views, so it runs on the main dispatcher after every lookup has
    // finished.
    withContext(Dispatchers.Main) {
        CompletedChallengesChartTask(uniqueId, f, barEntries, labels).run()
    }

}
