/*
 * Fills the weekly report screen from four shared counters: steps, distance, calories and time.
 * The counters are Ref holders, so load reads the values they hold when it runs, not when the
 * loader was built. It writes the four summary texts first, then the total and average for the one
 * metric named by category. Any other category leaves those two texts unchanged.
 */
package app.reports

import kotlin.jvm.internal.Ref

class WeeklyReportsLoader(private val owner: WeeklyReportsFragment, private val stepInfo: Ref.IntRef, private val distanceInfo: Ref.FloatRef, private val caloriesInfo: Ref.FloatRef, private val timeInfo: Ref.FloatRef, private val category: String) {
    fun load() {
        owner.binding.stepsTxtReportsWeekly.text = stepInfo.element.toString()
        // %.2f formats with the default locale, so some locales show a decimal comma.
        owner.binding.distanceTxtReportsWeekly.text = "%.2f".format(distanceInfo.element) + " km"
        owner.binding.caloriesTxtReportsWeekly.text = caloriesInfo.element.toInt().toString() + " cal"
        owner.binding.timeTxtReportsWeekly.text = owner.formatTime(timeInfo.element.toInt())
        // Totals are for the whole week, averages are per day over seven days
        when (category) {
            "steps" -> {
                owner.binding.totalCountTxtReportsWeekly.text = kotlin.jvm.internal.DateUtils.formatCount(stepInfo.element)
                // Integer division truncates: 10000 steps gives 1428 before formatCount is
                // applied.
                owner.binding.avgCountTxtReportsWeekly.text = kotlin.jvm.internal.DateUtils.formatCount(stepInfo.element / 7)
            }
            "distance" -> {
                owner.binding.totalCountTxtReportsWeekly.text = "%.2f".format(distanceInfo.element) + " km"
                owner.binding.avgCountTxtReportsWeekly.text = "%.2f".format(distanceInfo.element / 7) + " km"
            }
            "calories" -> {
                owner.binding.totalCountTxtReportsWeekly.text = caloriesInfo.element.toInt().toString()
                owner.binding.avgCountTxtReportsWeekly.text = "%.2f".format(caloriesInfo.element / 7)
            }
            "time" -> {
                owner.binding.totalCountTxtReportsWeekly.text = owner.formatTime(timeInfo.element.toInt())
                owner.binding.avgCountTxtReportsWeekly.text =
                    owner.formatTime((timeInfo.element / 7).toInt())
            }
        }
    }

}
