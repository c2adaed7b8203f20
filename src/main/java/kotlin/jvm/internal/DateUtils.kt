/*
 * Formats and walks calendar days as English "MMM dd yyyy" strings, the form the step lookups
 * take, and adds small app helpers: a distance unit from a stored preference, count abbreviation,
 * showing and hiding the keyboard, and screen event logging for two activities. Each date function
 * builds its own Calendar and SimpleDateFormat on every call, so no date objects are shared
 * between calls or threads. The three range functions use one loop bound, so their results stay
 * the same length for the same arguments. The only shared state is the context field and the
 * initialized flag, which isLanguageChanged reads and writes.
 */
package kotlin.jvm.internal

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.prefs.AppPreferences
import app.repository.ContextDialogView

/**
 * Only the decoding member k is abstract; every other member lives in the companion and is called
 * without an instance.
 */
public abstract class DateUtils {
    /** Decodes one metadata box from buffer (the emsg decoder, emsg.EmsgMetadataDecoder). */
    public abstract fun k(holder: app.value.ValueHolder, buffer: java.nio.ByteBuffer): androidx.media3.common.Metadata?

    public companion object {
        // DATE_FORMAT is the day-key pattern, MS_IN_DAY is 24 × 3600 × 1000 = 86400000, and
        // NAIVE_CAP and KILO are the threshold and divisor used by formatCount.
        private const val DATE_FORMAT = "MMM dd yyyy"
        private const val MS_IN_DAY = 86400000L
        private const val NAIVE_CAP = 100000
        private const val KILO = 1000

        // Volatile, so a context stored by one thread is seen by reads on other threads without
        // further locking.
        @JvmField
        @Volatile
        public var appContext: Context? = null

        // False until set; isLanguageChanged uses this field as its storage, so both always hold
        // the same value.
        @JvmField
        public var initialized =
            false

        // This and the other date helpers use the default time zone and English month names,
        // independent of the device language.
        public fun getTodayDate(): String {
            val calendar = Calendar.getInstance()
            val formatter =
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            return formatter.format(calendar.time)
        }

        // Builds the strings from calendar fields and the English short month names instead of a
        // formatter, but the result matches DATE_FORMAT, so the entries compare equal to
        // getTodayDate and shiftDate output.
        public fun getCurrentWeekDates(): ArrayList<String> {
            val calendar =
                Calendar.getInstance()
            val weekDates =
                ArrayList<String>()
            // The week start is not set here, so which Monday is chosen follows the default
            // locale's first day of week. On a Sunday in a Sunday-first locale, the following
            // Monday is chosen.
            calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            for (i in
                1..7) {
                val day = calendar[Calendar.DAY_OF_MONTH]
                val month = calendar[Calendar.MONTH]
                val year = calendar[Calendar.YEAR]
                // The day is zero-padded as in DATE_FORMAT ("05"), the form the stored day keys have.
                weekDates.add(
                    DateFormatSymbols.getInstance(Locale.ENGLISH)
                        .getShortMonths()
                        .get(month) + " " + "%02d".format(day) + " " + year,
                )
                // add normalizes the calendar, so a week that crosses a month end goes from the
                // 31st to "01" of the next month and moves the year forward in late December.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            return weekDates
        }

        // MONTH runs from 0 for January, which is the index of the matching English short name, so
        // the first month of the year returns the first entry.
        public fun getCurrentMonthShortName(): String {
            val calendar = Calendar.getInstance()
            val currentMonth = calendar[Calendar.MONTH]
            val dateFormatSymbols = DateFormatSymbols.getInstance(Locale.ENGLISH)
            val shortMonths =
                dateFormatSymbols.getShortMonths()
            return shortMonths[currentMonth]
        }

        public fun getCurrentYear(): String {
            val calendar = Calendar.getInstance()
            val formatter =
                SimpleDateFormat("yyyy", Locale.ENGLISH)
            return formatter.format(calendar.time)
        }

        // The "dd" pattern pads single-digit days to two digits ("05"); WeekUtils.dayOfMonth gives
        // the same day without padding.
        public fun getTodayDayOfMonth(): String {
            val calendar = Calendar.getInstance()
            val formatter =
                SimpleDateFormat("dd", Locale.ENGLISH)
            return formatter.format(calendar.time)
        }

        // Parses the key, moves it by a whole number of calendar days (negative moves back) and
        // formats it again, so the result is another key in the same form; the first day of a
        // month shifted by -1 gives the last day of the previous month.
        @Throws(ParseException::class)
        public fun shiftDate(
            daysToShift: Int,
            dateString: String?,
        ): String {
            val formatter =
                SimpleDateFormat(Companion.DATE_FORMAT, Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            // A null or unparseable dateString throws here. add normalizes, so shifting past the
            // end of a month or year rolls those fields over.
            calendar.setTime(formatter.parse(dateString))
            calendar.add(Calendar.DAY_OF_MONTH, daysToShift)
            return formatter.format(calendar.time)
        }

        // Same as shiftDate(-1, date), including the exception on text that does not parse.
        public fun getPreviousDay(date: String?): String =
            shiftDate(-1, date)

        public fun getNextDay(date: String?): String =
            shiftDate(1, date)

        public fun getDateRangeStrings(
            startMillis: Long,
            endMillis: Long,
        ): ArrayList<String> {
            val dateStrings =
                ArrayList<String>()
            val calendar =
                Calendar.getInstance()
            calendar.setTimeInMillis(startMillis)
            val formatter =
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            // The bound is end minus a fixed 86400000 ms, so the end day is left out. A start at
            // midnight and an end three days later at midnight yield three strings. Less than a
            // day between them yields an empty list. Each step adds a calendar day, which keeps
            // the local time of day.
            while (calendar.getTimeInMillis() <=
                endMillis - Companion.MS_IN_DAY
            ) {
                val date = formatter.format(calendar.time)
                dateStrings.add(date)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // Writes the whole list to the log at info level under the tag "dates" on every call.
            Log.i("dates", dateStrings.toString())
            return dateStrings
        }

        // Walks days exactly like getDateRangeStrings, so for the same arguments the two lists
        // have the same length and each entry here is the other's entry without the year.
        public fun getDateRange(
            startMillis: Long,
            endMillis: Long,
        ): ArrayList<String> {
            val dateStrings =
                ArrayList<String>()
            val calendar =
                Calendar.getInstance()
            calendar.setTimeInMillis(startMillis)
            val formatter =
                SimpleDateFormat("MMM dd", Locale.ENGLISH)
            while (calendar.getTimeInMillis() <=
                endMillis - Companion.MS_IN_DAY
            ) {
                val date = formatter.format(calendar.time)
                dateStrings.add(date)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            Log.i("dates", dateStrings.toString())
            return dateStrings
        }

        // Gives the day count by stepping through the days one at a time, so the cost grows with
        // the length of the range.
        public fun countDaysBetween(
            startMillis: Long,
            endMillis: Long,
        ): Int {
            var daysCount = 0
            val calendar =
                Calendar.getInstance()
            calendar.setTimeInMillis(startMillis)
            SimpleDateFormat(Companion.DATE_FORMAT, Locale.ENGLISH)
            // Uses the same bound as getDateRangeStrings, so the count equals the size of that
            // list for the same arguments.
            while (calendar.getTimeInMillis() <=
                endMillis - Companion.MS_IN_DAY
            ) {
                daysCount++
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            Log.i("dates", Integer.toString(daysCount))
            return daysCount
        }

        // Converts an instant to the day key in the default time zone; any time of day within the
        // same local day gives the same string.
        public fun formatMillisAsDate(timestamp: Long): String {
            val calendar =
                Calendar.getInstance()
            calendar.setTimeInMillis(timestamp)
            val formatter =
                SimpleDateFormat(Companion.DATE_FORMAT, Locale.ENGLISH)
            return formatter.format(calendar.time)
        }

        // Returns the same string as formatMillisAsDate for the same argument.
        public fun formatDateFromMillis(timeMillis: Long): String {
            val calendar =
                Calendar.getInstance()
            calendar.setTimeInMillis(timeMillis)
            val formatter =
                SimpleDateFormat(Companion.DATE_FORMAT, Locale.ENGLISH)
            return formatter.format(calendar.time)
        }

        // Adds calendar days, not fixed 86400000 ms steps, so the local time of day is kept;
        // across a daylight-saving change the difference in milliseconds is not a multiple of a
        // day.
        public fun addDaysToMillis(
            daysToAdd: Int,
            timeMillis: Long,
        ): Long {
            val calendar =
                Calendar.getInstance()
            calendar.setTimeInMillis(timeMillis)
            calendar.add(Calendar.DAY_OF_MONTH, daysToAdd)
            return calendar.getTimeInMillis()
        }

        /** Returns `42` as `"42"` and `150000` as `"150K"`; values from 100000 up are shown in whole thousands. */
        public fun formatCount(value: Int): String {
            if (value < Companion.NAIVE_CAP) return value.toString()
            // Integer division truncates, so 150999 also gives "150K". 99999 and any negative
            // value are returned unchanged.
            val thousands = value / Companion.KILO
            return "${thousands}K"
        }

        public fun isSameWeek(metadataTime: Date?): Boolean {
            val now = Calendar.getInstance()
            // Week numbers follow the default locale's first day of week and minimal days in the
            // first week, so whether a Sunday counts with the days before it depends on that
            // locale.
            val currentWeek = now[Calendar.WEEK_OF_YEAR]
            val currentYear = now[Calendar.YEAR]

            val metaCal =
                Calendar.getInstance()
            // A null date leaves metaCal at now, so null always counts as the current week.
            // Late-December days that fall in week 1 carry a different YEAR and do not match.
            if (metadataTime != null) {
                metaCal.setTime(metadataTime)
            }

            val metaWeek = metaCal[Calendar.WEEK_OF_YEAR]
            val metaYear = metaCal[Calendar.YEAR]

            return currentWeek == metaWeek && currentYear == metaYear
        }

        // Reads the "metricUnits" preference, defaulting to "kg": "lbs" scales by 0.621371, so
        // 10.0 gives 6.21371, while "kg", any other stored value or no value returns the input
        // unchanged.
        public fun convertDistanceToUserUnit(
            context: Context,
            distanceKm: Double,
        ): Double =
            when (lazy {
                AppPreferences(context)
            }.value.sharedPreferences.getString("metricUnits", "kg")) {
                "lbs" -> distanceKm * 0.621371
                "kg" -> distanceKm
                else -> distanceKm
            }

        // Both keys parse to local midnight, so only the day is compared; an end one day earlier
        // than the start gives true.
        public fun isStartAfterEnd(
            startDate: String?,
            endDate: String,
        ): Boolean {
            val sdf =
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val startCal =
                Calendar.getInstance()
            val endCal =
                Calendar.getInstance()

            // parse throws ParseException on text it cannot read and does not return null. Equal
            // dates give false, since the check is strictly after.
            startCal.setTime(
                sdf.parse(startDate) ?: Calendar.getInstance().time,
            )
            endCal.setTime(
                sdf.parse(endDate) ?: Calendar.getInstance().time,
            )

            return startCal.after(endCal)
        }

        public fun getWeekRange(timestamp: Long): Pair<String, String> {
            val calendar =
                Calendar.getInstance()
            calendar.setTimeInMillis(timestamp)

            // Set to Monday of the current week
            calendar.setFirstDayOfWeek(Calendar.MONDAY)
            // The first day of week is set to Monday just above, so a Sunday timestamp stays in
            // the week that ends on it. The later SUNDAY is then six days after this Monday.
            calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            val dateFormat =
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            val monday = dateFormat.format(calendar.time)

            // Move to Sunday
            calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            val sunday = dateFormat.format(calendar.time)

            return Pair(monday, sunday)
        }

        // A null input method service skips the request silently; SHOW_IMPLICIT marks the request
        // as not made explicitly by the user.
        public fun showKeyboard(
            activity: HomeActivity,
            editMemo: EditText,
        ) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(editMemo, InputMethodManager.SHOW_IMPLICIT)
        }

        public fun hideKeyboard(view: View) {
            // The cast here is non-null, unlike showKeyboard, so a missing service throws rather
            // than being skipped.
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Paired with trackHomeResume; the screenRoute should be the same string in both so the
        // two events of one screen share a prefix.
        public fun trackHomePause(
            activity: FragmentActivity,
            screenRoute: String,
        ) {
            if (activity is HomeActivity) {
                // The route is placed inside literal braces: route "home" logs "{home}_onPause".
                // Other activity types log nothing.
                activity.logEvent("{$screenRoute}_onPause")
            }
        }

        public fun trackHomeResume(
            activity: FragmentActivity,
            screenRoute: String,
        ) {
            if (activity is HomeActivity) {
                activity.logEvent("{$screenRoute}_onResume")
            }
        }

        // Same event format as the home pair, but fires only for a StartingActivity, so each
        // activity type logs through its own pair.
        public fun trackStartingPause(
            activity: FragmentActivity,
            screenRoute: String,
        ) {
            if (activity is StartingActivity) {
                activity.logEvent("{$screenRoute}_onPause")
            }
        }

        public fun trackStartingResume(
            activity: FragmentActivity,
            screenRoute: String,
        ) {
            if (activity is StartingActivity) {
                activity.logEvent("{$screenRoute}_onResume")
            }
        }

        // True only when the error has a cause and its message contains "getsockname failed" with
        // exact case; a null message or cause gives false.
        public fun isGetsocknameError(error: AssertionError): Boolean {
            val message = error.message
            return error.cause != null && message != null &&
                message.contains(
                    "getsockname failed",
                    false,
                )
        }

        public fun intsEqual(
            a: Int,
            b: Int,
        ): Boolean = a == b

        // Always throws IllegalArgumentException and never returns normally, and the message names
        // typeLabel twice.
        public fun throwUnsupportedImage(typeLabel: String) {
            throw IllegalArgumentException(
                "Unsupported type: $typeLabel. " +
                    "If you wish to display this $typeLabel, use androidx.compose.foundation.Image.",
            )
        }


        // The Float is widened exactly to Double before the same preference lookup, so both
        // overloads give the same result for the same value.
        @JvmStatic public fun convertDistanceToUserUnit(context: Context, distanceKm: Float): Double = convertDistanceToUserUnit(context, distanceKm.toDouble())
        /** Steps of one day ("MMM dd yyyy"): the running total in the day's last stored row, 0 with none. */
        @JvmStatic public fun getStepsOfDay(context: Context, date: String): Int =
            ContextDialogView.getLastStepsByDate2(context, date)?.stepsTaken ?: 0

        /** Set when the user picks a language, so the splash does not preload ads again on recreate. */
        public var isLanguageChanged: Boolean
            // Reads and writes go straight through to the initialized field, so setting either one
            // changes both.
            @JvmStatic get() = initialized
            @JvmStatic set(value) {
                initialized = value
            }
    }
}
