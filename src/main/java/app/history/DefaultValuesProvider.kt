package app.history

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

object DefaultValuesProvider {

    /**
     * Returns today's day-of-month formatted as "dd" using the English locale.
     */
    @JvmStatic
    fun getTodayDay(): String {
        val currentTimeMillis = System.currentTimeMillis()
        // Locale.ENGLISH keeps the digits Latin whatever the device locale is.
        val formatter = SimpleDateFormat("dd", Locale.ENGLISH)

        return formatter.format(currentTimeMillis)
    }

    /**
     * Returns the English short month name (e.g. "Jan", "Feb") of the current month.
     */
    @JvmStatic
    fun getCurrentMonthShortName(): String {
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH]
        val symbols = DateFormatSymbols.getInstance(Locale.ENGLISH)
        // Calendar.MONTH is 0-based (January is 0), so it indexes shortMonths directly.
        val shortMonths: Array<String> = symbols.shortMonths
        return shortMonths[month]
    }


    /**
     * Labels such as "Feb 24" for Monday through Sunday of the current week, in the default time
     * zone.
     */
    @JvmStatic
    fun getCurrentWeekLabels(): ArrayList<String> {
        val calendar = Calendar.getInstance()
        val today = calendar[Calendar.DAY_OF_WEEK]

        val days = ArrayList<String>()
        // These are short month names, not weekday names, because each label is month plus day.
        val weekDays = DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths

        // Move to the start of the week (Monday)
        calendar.add(Calendar.DATE, -((today - Calendar.MONDAY + 7) % 7))

        // The offset (today - MONDAY + 7) % 7 counts the days since Monday. Sunday (1) gives 6 and
        // Wednesday (4) gives 2, and the +7 keeps it non-negative. Calendar.add rolls over month
        // and year boundaries.
        for (i in 0..6) {
            val monthName = weekDays[calendar[Calendar.MONTH]] // Get month name
            val dayNumber = calendar[Calendar.DAY_OF_MONTH] // Get day number
            days.add("$monthName $dayNumber") // Example: "Feb 24"

            calendar.add(Calendar.DATE, 1) // Move to next day
        }

        println("days: $days")
        return days
    }

    /**
     * The current week's first and last labels (Monday and Sunday), the date range a new health
     * history entry is stored under.
     */
    @JvmStatic
    fun getDefaultValues(): List<String> {
        val week = getCurrentWeekLabels()
        return listOf(week[0], week[week.size - 1])
    }
}
