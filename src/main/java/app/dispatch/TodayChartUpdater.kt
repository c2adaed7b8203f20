/*
 * Pushes the fragment's accumulated totals onto its bar chart and text views, then zeroes them.
 * update() passes the entries and the map to the chart manager, attaches the marker, writes steps,
 * calories, distance and duration, and then fills the total and average pair for the chosen
 * category. Each average divides a total by the map's entry count. The totals must be filled
 * before the call, because update() clears them at the end.
 */
package app.dispatch

import app.repository.BarChartManager
import com.example.pedometer.ui.fragments.home.TodayActivityFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.DateUtils

/**
 * The navigator's value must be a BarChartManager, or the cast throws ClassCastException. The
 * entries cast is unchecked, so a non-BarEntry element fails only when it is used.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class TodayChartUpdater(
    private val fragment: TodayActivityFragment,
    private val entries: List<*>,
    private val dataMap: Ref.ObjectRef<Map<*, *>>,
    private val category: String
) {

    fun update() {
        // Markers are switched on here, and the marker view is attached below, after the chart
        // data is set.
        fragment.binding.barChartTa.setDrawMarkers(true)

        (fragment.navigator.value as BarChartManager).setUpBarChart(fragment.binding.barChartTa, entries as List<BarEntry>)

        (fragment.navigator.value as BarChartManager).setupMapChart(
            fragment.binding.barChartTa,
            fragment.binding.barChartTa.barData,
            // Erased generics: only the map's size is read, whatever its key and value types.
            dataMap.element as Map<String, Int>
        )
        // The marker gets a reference to this chart before it is installed as the chart's marker.
        fragment.toggleMenu.setChartView(fragment.binding.barChartTa)
        fragment.binding.barChartTa.setMarker(fragment.toggleMenu)

        // The step count is read from lastTabIndex and shown raw, without formatCount.
        fragment.binding.stepsText.setText(fragment.lastTabIndex.toString())
        // toInt() truncates, so 152.9 calories shows as "152 cal".
        fragment.binding.caloriesText.setText(fragment.progressFraction.toInt().toString() + " cal")
        // Locale.ENGLISH keeps a period as the decimal separator, so 3.456 becomes "3.46 km".
        fragment.binding.distanceText.setText(
            String.format(Locale.ENGLISH, "%.2f", fragment.stepLength) + " km"
        )
        fragment.binding.durationText.setText(fragment.formatDuration(fragment.selectedTab))

        // Total and per-entry average of the selected category
        when (category) {
            "steps" -> {
                fragment.binding.categoryTotalText.setText(DateUtils.formatCount(fragment.lastTabIndex))
                // This is integer division and it truncates: 1000 steps over 3 entries gives 333.
                // An empty map throws ArithmeticException.
                fragment.binding.categoryAverageText.setText(
                    DateUtils.formatCount(fragment.lastTabIndex / dataMap.element.size)
                )
            }
            "calories" -> {
                fragment.binding.categoryTotalText.setText(fragment.progressFraction.toInt().toString())
                // This is float division, so an empty map gives Infinity, or NaN when the total is
                // also zero. Either result is formatted as text and does not throw.
                fragment.binding.categoryAverageText.setText(
                    String.format(Locale.ENGLISH, "%.2f", fragment.progressFraction / dataMap.element.size)
                )
            }
            "distance" -> {
                fragment.binding.categoryTotalText.setText(
                    String.format(Locale.ENGLISH, "%.2f", fragment.stepLength) + " km"
                )
                fragment.binding.categoryAverageText.setText(
                    String.format(Locale.ENGLISH, "%.2f", fragment.stepLength / dataMap.element.size) + " km"
                )
            }
            "time" -> {
                val localTime = fragment.selectedTab
                fragment.binding.categoryTotalText.setText(fragment.formatDuration(localTime))
                // As with steps, the whole duration is divided by the map's size with integer
                // division. For example, 3600 over 4 entries passes 900 to formatDuration.
                fragment.binding.categoryAverageText.setText(fragment.formatDuration(localTime / dataMap.element.size))
            }
        }

        // All four totals are zeroed after display, even when category matched no branch. A second
        // update() without new totals therefore shows zeros.
        fragment.lastTabIndex = 0
        fragment.progressFraction = 0f
        fragment.stepLength = 0f
        fragment.selectedTab = 0
    }
}
