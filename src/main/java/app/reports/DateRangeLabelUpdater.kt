/*
 * Shows the owner's week span from the first two words of its first and seventh day labels, then
 * reloads the chart for the checked button.
 */
package app.reports

import kotlin.jvm.internal.WeekUtils

class DateRangeLabelUpdater(
    val owner: WeeklyReportsFragment
) {

    fun update() {
        val labels = WeekUtils.weekDays(owner.startingDay)
        owner.getWeekDayLabels(owner.startingDay)
        val startDay = labels[0].split(" ")[0] + " " + labels[0].split(" ")[1]
        val endDay = labels[6].split(" ")[0] + " " + labels[6].split(" ")[1]
        val dateText = "$startDay - $endDay"
        owner.binding.textViewDate.text = dateText
        owner.loadChartData(owner.checkedButton)
    }

}
