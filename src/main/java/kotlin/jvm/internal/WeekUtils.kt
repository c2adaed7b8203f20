/*
 * Builds day keys for the week shown on the step screens and finds today's position in that week.
 * weekDays saves its start day in a shared field that todayIndex reads, so weekDays should run
 * first for today's index to match the listed week; before any call both use Monday.
 */
package kotlin.jvm.internal

import androidx.appcompat.app.ResourcePool
import factory.RefCountedResourceFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Week helpers for the step screens. Days are keyed as the step rows are, "MMM dd yyyy" in English
 * (DateUtils.getTodayDate), and a week starts on a Calendar weekday constant (SUNDAY = 1 ... SATURDAY = 7).
 */
public object WeekUtils {
    /** The week start that weekDays was last asked for; Monday until then. */
    private var weekStart = Calendar.MONDAY

    /** Today's key, the one today's step rows are stored under. */
    @JvmStatic
    public fun todayKey(): String = DateUtils.getTodayDate()

    /** Today's day of the month, not zero-padded: the 5th gives "5". */
    @JvmStatic
    public fun dayOfMonth(): String = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()

    /**
     * The seven day keys of the current week, from its most recent [start] day through the six days
     * after it. With today a Wednesday and start Monday, the list begins two days back.
     */
    @JvmStatic
    public fun weekDays(start: Int): ArrayList<String> {
        weekStart = start
        val calendar = Calendar.getInstance()
        // (DAY_OF_WEEK + 7 - start) % 7 is the number of days since the last start day: a
        // Wednesday (4) with start Monday (2) gives 2, and a start equal to today gives 0, so the
        // list begins with today.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar[Calendar.DAY_OF_WEEK] + 7 - start) % 7))
        val formatter = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        val days = ArrayList<String>()
        for (index in 0 until 7) {
            days.add(formatter.format(calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    /** Today's index (0..6) in the week that weekDays last listed, i.e. today's bar in the weekly chart. */
    @JvmStatic
    public fun todayIndex(): Int = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 7 - weekStart) % 7

    /** A thread-safe pool of at most [maxPoolSize] resources that [factory] makes when it is empty. */
    @JvmStatic
    public fun newResourcePool(maxPoolSize: Int, factory: RefCountedResourceFactory): ResourcePool = ResourcePool(maxPoolSize, factory)
}
