/*
 * Builds one bar entry per day for seven day keys from the stored steps, records the weekly
 * average on the fragment, and hands the entries to ChartUpdateCoroutine on the main dispatcher.
 * dayKeys must hold at least seven keys, and index i becomes the bar's x position.
 */
package app.dispatch

import androidx.fragment.app.FragmentActivity
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeeklyGraphLoader(
    private val dayKeys: List<String>,
    private val fragment: HomeFragment,
    private val context: FragmentActivity,
    private val entries: MutableList<BarEntry>,
    private val goal: Int,
) {
    suspend fun load() {
        for (i in 0 until 7) {
            "getWeeklyGraphData: $i  and ${dayKeys[i]}".logWithTag("TAG_BAR_ENTRIES")
            val stepsEntity = fragment.sharedLazyHelper.value
                .getLastStepsByDate2(context, dayKeys[i])

            // A day with a record contributes its steps. A day with no record still gets a bar at
            // height 0, so each call adds seven entries.
            if (stepsEntity != null) {
                // The record is cached on the fragment only while that collection holds fewer than
                // seven items.
                if (fragment.stepCountsByDate.size < 7) fragment.stepCountsByDate[i] = stepsEntity
                entries.add(BarEntry(i.toFloat(), stepsEntity.stepsTaken.toFloat()))
            } else {
                entries.add(BarEntry(i.toFloat(), 0f))
            }
        }

// Calculate the average
        var total = 0;

        for (i in entries) {
            total += i.b.toInt();
        }

        // The total is divided by 7 with integer division, whether or not days are missing. For
        // example, a total of 20000 gives 2857.
        fragment.lastSelectedIndex = total / 7;
        withContext(Dispatchers.Main) {
            ChartUpdateCoroutine(
                fragment = fragment, dayLabels = dayKeys, entries = entries, goal = goal
            ).update()
        }



    }
}
