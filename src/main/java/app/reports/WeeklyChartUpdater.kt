/*
 * Finishes the weekly report screen once the bar entries are built: it writes the time-range
 * caption, installs a WeekAxisRenderer, styles the bar chart and attaches the fragment's marker,
 * all on the caller's dispatcher, which WeeklyGraphLoader sets to Main. It then runs
 * StepTotalsCollector on the IO dispatcher with the four shared Ref totals, and sets them back to
 * zero once that returns. The entries, day keys and Ref holders belong to the caller and are
 * shared with it, not created here.
 */
package app.reports

import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.repository.ChartLabelFormatter
import app.repository.WeekAxisRenderer
import com.github.mikephil.charting.data.BarEntry
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeeklyChartUpdater(
    private val fragment: WeeklyReportsFragment,
    private val values: List<String>,
    private val entries: MutableList<BarEntry>,
    private val steps: Ref.IntRef,
    private val calories: Ref.FloatRef,
    private val distance: Ref.FloatRef,
    private val time: Ref.FloatRef,
    private val activity: FragmentActivity,
    private val chartType: String
) {
    suspend fun update() {
        // Labels start from fragment.startingDay and are handed to ChartLabelFormatter further
        // down.
        val dayLabels = fragment.getWeekDayLabels(fragment.startingDay)



        // hourlyValues holds only days for which the loader found a record, so it is empty when
        // the whole week had no data, and then the current clock hour is used instead.
        if (fragment.hourlyValues.isNotEmpty()) {
            // the day with the most steps decides the shown time range
            val maxEntry1 = fragment.hourlyValues.maxByOrNull { it.value.stepsTaken }
            if (maxEntry1 != null) {
                maxEntry1.value?.hourOfDay?.let {
                    // Hours after noon give a range ending an hour later, e.g. 15 gives "3:00 pm
                    // to 4:00 pm" and 23 gives "11:00 pm to 12:00 am"; hours up to 12 give the
                    // hour ending then, e.g. 9 gives "8:00 am - 9:00 am" and 12 gives "11:00 am -
                    // 12:00 pm".
                    if (it > 12) {
                        fragment.binding.tvTimeRange.text = "${it - 12}:00 pm to ${if (it == 23) "12:00 am" else "${it - 11}:00 pm"}"
                    } else {
                        fragment.binding.tvTimeRange.text = "${if (it == 0) "11:00 pm" else "${it - 1}:00 am"} - ${if (it == 0) 12 else it}:00 ${if (it == 12) "pm" else "am"}"
                    }
                }
            }
        }else{
            // The same formatting as above, applied to the device's current hour in the default
            // time zone.
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            Log.i("TAG_WEEKLY_REPORTS", "getWeeklyChartData: $hour")
            if (hour >12){
                fragment.binding.tvTimeRange.text = "${hour - 12}:00 pm to ${if (hour == 23) "12:00 am" else "${hour - 11}:00 pm"}"
            }else{
                // An hour of 0 wraps to the hour ending at midnight, "11:00 pm - 12:00 am".
                fragment.binding.tvTimeRange.text = "${if (hour == 0) "11:00 pm" else "${hour - 1}:00 am"} - ${if (hour == 0) 12 else hour}:00 ${if (hour == 12) "pm" else "am"}"
            }


        }

        // The renderer needs a Context, so it is built only while the fragment is attached;
        // otherwise null is passed on and the safe calls below skip the renderer fields.
        val xAxisRenderer = fragment.activity?.let {
            WeekAxisRenderer(
                it,
                fragment.binding.barChartReportsWeekly.viewPortHandler,
                fragment.binding.barChartReportsWeekly.xAxis,
                fragment.binding.barChartReportsWeekly.o(1)
            )
        }

        fragment.binding.barChartReportsWeekly.setXAxisRenderer(xAxisRenderer)
        // Both fields are set after the renderer is installed; colorStartIndex takes the number of
        // day keys the loader passed in.
        xAxisRenderer?.daysOfWeek = kotlin.jvm.internal.WeekUtils.todayIndex()
        xAxisRenderer?.colorStartIndex = values.size

        // The manager first builds the chart from the entries list, and the block below then
        // overrides its settings with this screen's styling.
        fragment.barChartManager.setUpBarChart(
            fragment.binding.barChartReportsWeekly,
            entries
        )

        fragment.barChartManager.run {
            val chartt = fragment.binding.barChartReportsWeekly
            // Re-sets the chart's own current bar data rather than supplying new data.
            chartt.setData(fragment.binding.barChartReportsWeekly.getBarData())

            chartt.setDescription(com.github.mikephil.charting.components.Description().apply {
                f = ""
            })
            val xAxis = chartt.getXAxis()
            xAxis.e = (resources.getColor(R.color.textColor))

            xAxis.o = (1f)
            xAxis.p = (true)
            xAxis.F = (2)
            xAxis.q = false
            xAxis.r = false
            // The day labels name the bars in x order, matching the x values 0 to 6 that the
            // loader gave each entry.
            xAxis.f = ChartLabelFormatter(dayLabels, 1)
            xAxis.w = (0.5f)
            xAxis.x = (0.5f)
            val leftAxis = chartt.getAxisLeft()
            configureLeftAxis(leftAxis, chartt.getBarData().a)
            chartt.getAxisRight().a = false
            chartt.getLegend().a = false
            chartt.getLegend().e = (ResourcesCompat.getColor(resources, R.color.textColor, null))

            // Markers stay off during styling and are turned back on after the block, just before
            // the fragment's marker is attached.
            chartt.setDrawMarkers(false)
            chartt.setDrawGridBackground(false)
            chartt.setDrawBarShadow(false)
            chartt.setDrawValueAboveBar(true)
            chartt.getAxisLeft().r = false
            chartt.getAxisLeft().q = false
            chartt.setDrawBarShadow(true)
            chartt.getAxisLeft().e = (ResourcesCompat.getColor(resources, R.color.textColor, null))

            // Runs on the finished bar data just before invalidate, so the redraw shows whatever
            // it changes.
            applyEmptyColor(chartt.barData)
            chartt.invalidate()

        }





        fragment.binding.barChartReportsWeekly.setDrawMarkers(true)

        // The marker is bound to this chart before being set on it; if chartMarker is null, the
        // safe call skips binding and null is passed to setMarker.
        fragment.chartMarker?.setChartView(fragment.binding.barChartReportsWeekly)

        fragment.binding.barChartReportsWeekly.setMarker(fragment.chartMarker)


        // withContext suspends until the block ends, so the constructor finishes on an IO thread
        // before the totals are reset; the created object is not kept, so only its construction
        // has effect.
        withContext(Dispatchers.IO) {
            StepTotalsCollector(
                values,
                fragment,
                activity,
                steps,
                calories,
                distance,
                time,
                chartType
            )
        }
        // Zeroing the shared holders after the collector returns means the next load of the report
        // starts its totals from zero.
        steps.element = 0
        calories.element = 0.0f
        distance.element = 0.0f
        time.element = 0.0f
    }
}
