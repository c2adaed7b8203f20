package kotlin.jvm.internal

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

/** The date, unit and screen-tracking helpers of b_2, under the name that the app's files use. */
public object AppDateUtils {
    public val todayDate: String @JvmName("todayDate") get() = b_2.getTodayDate()

    public fun getTodayDate(): String = b_2.getTodayDate()
    public fun getTodayDayOfMonth(): String = b_2.getTodayDayOfMonth()
    public fun getCurrentMonthShortName(): String = b_2.getCurrentMonthShortName()
    public fun getCurrentYear(): String = b_2.getCurrentYear()
    public fun getCurrentWeekDates(): ArrayList<String> = b_2.getCurrentWeekDates()
    public fun formatMillisAsDate(timestamp: Long): String = b_2.formatMillisAsDate(timestamp)
    public fun formatDateFromMillis(timeMillis: Long): String = b_2.formatDateFromMillis(timeMillis)
    public fun isStartAfterEnd(startDate: String?, endDate: String): Boolean = b_2.isStartAfterEnd(startDate, endDate)
    public fun formatCount(value: Int): String = b_2.formatCount(value)
    public fun convertWeightToUserUnit(context: Context, inputWeight: Double): Double =
        b_2.convertWeightToUserUnit(context, inputWeight)
    public fun hideKeyboard(view: View): Unit = b_2.hideKeyboard(view)
    public fun trackHomePause(activity: FragmentActivity, screenRoute: String): Unit = b_2.trackHomePause(activity, screenRoute)
    public fun trackHomeResume(activity: FragmentActivity, screenRoute: String): Unit = b_2.trackHomeResume(activity, screenRoute)
}
