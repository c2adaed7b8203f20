/*
 * Forwards every call unchanged to DateUtils and holds no state, so results and threading follow
 * DateUtils.
 */
package kotlin.jvm.internal

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

/** The date, unit and screen-tracking helpers of DateUtils, under the name that the app's files use. */
public object AppDateUtils {
    public val todayDate: String @JvmName("todayDate") get() = DateUtils.getTodayDate()

    /**
     * Returns the same value as todayDate; both call DateUtils each time.
     */
    public fun getTodayDate(): String = DateUtils.getTodayDate()
    public fun getTodayDayOfMonth(): String = DateUtils.getTodayDayOfMonth()
    public fun getCurrentMonthShortName(): String = DateUtils.getCurrentMonthShortName()
    public fun getCurrentYear(): String = DateUtils.getCurrentYear()
    public fun getCurrentWeekDates(): ArrayList<String> = DateUtils.getCurrentWeekDates()
    public fun formatMillisAsDate(timestamp: Long): String = DateUtils.formatMillisAsDate(timestamp)
    public fun formatDateFromMillis(timeMillis: Long): String = DateUtils.formatDateFromMillis(timeMillis)
    /**
     * startDate may be null and endDate may not; how a null start is treated is up to DateUtils.
     */
    public fun isStartAfterEnd(startDate: String?, endDate: String): Boolean = DateUtils.isStartAfterEnd(startDate, endDate)
    public fun formatCount(value: Int): String = DateUtils.formatCount(value)
    public fun convertDistanceToUserUnit(context: Context, distanceKm: Double): Double =
        DateUtils.convertDistanceToUserUnit(context, distanceKm)
    public fun hideKeyboard(view: View): Unit = DateUtils.hideKeyboard(view)
    /**
     * Pause and resume are separate calls that take the activity and route; this object keeps
     * nothing between them.
     */
    public fun trackHomePause(activity: FragmentActivity, screenRoute: String): Unit = DateUtils.trackHomePause(activity, screenRoute)
    public fun trackHomeResume(activity: FragmentActivity, screenRoute: String): Unit = DateUtils.trackHomeResume(activity, screenRoute)
}
