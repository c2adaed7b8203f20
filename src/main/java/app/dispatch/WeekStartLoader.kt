/*
 * Reads the saved first day of the week, stores it as a Calendar constant in
 * HomeFragment.weeklyGraphDays, and then asks the fragment to load the weekly graph. The graph is
 * therefore built from the current week start.
 */
package app.dispatch

import com.example.pedometer.ui.fragments.home.HomeFragment
import java.util.Calendar
import kotlin.jvm.internal.WeekUtils

class WeekStartLoader(
    private val fragment: HomeFragment,
) {
    fun load() {
        val startingDay = fragment.goalPrefs.sharedPreferences.getString(
            "startingDay",
            "Monday"
        )!!

        // Names must match exactly. Any unknown or differently cased name, e.g. "monday", falls
        // back to Calendar.MONDAY.
        HomeFragment.weeklyGraphDays = when (startingDay) {
            "Saturday" -> Calendar.SATURDAY
            "Sunday" -> Calendar.SUNDAY
            "Monday" -> Calendar.MONDAY
            "Wednesday" -> Calendar.WEDNESDAY
            "Tuesday" -> Calendar.TUESDAY
            "Thursday" -> Calendar.THURSDAY
            "Friday" -> Calendar.FRIDAY
            else -> Calendar.MONDAY
        }

        ("onViewCreated: " + WeekUtils.weekDays(HomeFragment.weeklyGraphDays)).logWithTag("TAG_WEEK_DAYS")
        HomeFragment.getWeekDayNames(fragment, HomeFragment.weeklyGraphDays)

        fragment.loadWeeklyGraph()
    }
}
