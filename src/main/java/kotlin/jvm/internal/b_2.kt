package kotlin.jvm.internal

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Metadata
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import dk.e1_2
import dk.s1_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.serialization.KSerializer
import app.prefs.AppPreferences

public abstract class b_2 {
    public fun decodeMetadata(holder: a5.a_2): Metadata? {
        val data: ByteBuffer = holder.f!!
        // The buffer must be at position 0 and backed by an array with zero offset; that condition
        // is passed to m0 before anything else. If holder.d() is true, the method returns null
        // without decoding.
        com.moloco.sdk.internal.publisher.s_2.m0(
            data.position() == 0 && data.hasArray() &&
                data.arrayOffset() == 0,
        )
        if (holder.d()) return null
        return this.decodeMetadata(holder, data)
    }

    public abstract fun decodeMetadata(
        holder: a5.a_2,
        buffer: ByteBuffer,
    ): Metadata?

    public companion object {
        private const val DATE_FORMAT = "MMM dd yyyy"
        private const val MS_IN_DAY = 86400000L
        private const val NAIVE_CAP = 100000
        private const val KILO = 1000

        @JvmField
        @Volatile
        public var appContext: Context? = null

        @JvmField
        public var initialized =
            false

        @JvmField
        public val sharedLock =
            al.d_2()

        // Marker for an absent value
        @JvmField
        public val noValue =
            k3.v_2("NO_VALUE", 2)

        // This and the other date helpers use the default time zone and English month names,
        // independent of the device language.
        public fun getTodayDate(): String {
            val calendar = Calendar.getInstance()
            val formatter =
                SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
            return formatter.format(calendar.time)
        }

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
                // The day is not zero-padded: day 5 appears as "5", where DATE_FORMAT would give
                // "05".
                weekDates.add(
                    DateFormatSymbols.getInstance(Locale.ENGLISH)
                        .getShortMonths()
                        .get(month) + " " + day + " " + year,
                )
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            return weekDates
        }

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

        public fun getTodayDayOfMonth(): String {
            val calendar = Calendar.getInstance()
            val formatter =
                SimpleDateFormat("dd", Locale.ENGLISH)
            return formatter.format(calendar.time)
        }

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
            Log.i("dates", dateStrings.toString())
            return dateStrings
        }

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

        public fun formatMillisAsDate(timestamp: Long): String {
            val calendar =
                Calendar.getInstance()
            calendar.setTimeInMillis(timestamp)
            val formatter =
                SimpleDateFormat(Companion.DATE_FORMAT, Locale.ENGLISH)
            return formatter.format(calendar.time)
        }

        public fun formatDateFromMillis(timeMillis: Long): String {
            val calendar =
                Calendar.getInstance()
            calendar.setTimeInMillis(timeMillis)
            val formatter =
                SimpleDateFormat(Companion.DATE_FORMAT, Locale.ENGLISH)
            return formatter.format(calendar.time)
        }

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

        public fun convertWeightToUserUnit(
            context: Context,
            inputWeight: Double,
        ): Double =
            when (lazy {
                AppPreferences(context)
            }.value.sharedPreferences.getString("metricUnits", "kg")) {
                "lbs" -> inputWeight * 0.621371
                "kg" -> inputWeight
                else -> inputWeight
            }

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

        public fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                androidx.work.u_2.d().a(b7.x_2.a, "Migrating WorkDatabase to the no-backup directory")
                val sourcePath = context.getDatabasePath("androidx.work.workdb")
                val targetPath = File(b7.a_2.a.a(context), "androidx.work.workdb")
                // Each database file and its companion files, plus the main database file itself
                val paths =
                    b7.x_2.b.associate { suffix ->
                        File(sourcePath.path + suffix) to File(targetPath.path + suffix)
                    } + Pair(sourcePath, targetPath)
                // The main file is appended after its companion files, so it moves last. If a
                // rename fails, it is only logged. While the main file stays in place, the exists
                // check above lets a later call try again.
                for ((source, destination) in paths) {
                    if (source.exists()) {
                        if (destination.exists()) {
                            androidx.work.u_2.d().g(b7.x_2.a, "Over-writing contents of $destination")
                        }
                        val message =
                            if (source.renameTo(destination)) {
                                "Migrated ${source}to $destination"
                            } else {
                                "Renaming $source to $destination failed"
                            }
                        androidx.work.u_2.d().a(b7.x_2.a, message)
                    }
                }
            }
        }

        // The result is the index of the first of the first g.size entries of h that is greater
        // than pos, i.e. the segment holding byte pos. With h starting [3, 7, 10], pos 2 gives key
        // 3, an exact hit at 0; pos 3 gives key 4, no hit, and low ends at 1, so 1 is returned.
        public fun segmentIndex(
            byteString: uk.g0_2,
            pos: Int,
        ): Int {
            val key = pos + 1
            val directory = byteString.h
            var low = 0
            var high = byteString.g.size - 1
            // Binary search over the cumulative segment ends
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = directory[mid]
                when {
                    midValue < key -> low = mid + 1
                    midValue > key -> high = mid - 1
                    else -> return mid
                }
            }
            // Since -low - 1 inverted is low, a miss always returns the insertion point rather
            // than a negative value.
            val notFound = -low - 1
            return notFound.inv()
        }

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

        // Any throw from block is wrapped in rj.v_2 instead of escaping directly; it is rethrown
        // only after uCont.Y has seen it.
        public fun runUndispatched(
            uCont: wj.u_2,
            owner: wj.u_2,
            block: (Any?, Any?) -> Any?,
        ): Any? {
            var r: Any?
            try {
                r = block.invoke(owner, uCont)
            } catch (e: Throwable) {
                r = rj.v_2(false, e)
            }
            val state = aj.a_2.COROUTINE_SUSPENDED
            if (r === state) return state
            val o = uCont.Y(r)
            // Both the suspension marker from block and a Y result identical to q_2.h come back as
            // COROUTINE_SUSPENDED; any other rj.v_2 result has its field a thrown.
            if (o === com.moloco.sdk.internal.publisher.nativead.q_2.h) return state
            if (o is rj.v_2) {
                throw (o.a)
            } else {
                return com.moloco.sdk.internal.publisher.nativead.q_2.M(o)
            }
        }

        public fun createCoroutine(
            block: (Any?) -> Any?,
            receiver: Any?,
            completion: zi.h_2,
        ): c.c_2 {
            return c.c_2(block, 18, receiver, completion)
        }

        public fun createSharedFlow(
            replay: Int = 0,
            extraBufferCapacity: Int = 0,
            onBufferOverflow: tj.a_2 =
                tj.a_2.SUSPEND,
        ): uj.l1_2 {
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) {
                "extraBufferCapacity cannot be negative, but was $extraBufferCapacity"
            }
            // A strategy other than SUSPEND is accepted only when there is some buffer, replay or
            // extra, for it to act on.
            require(
                replay > 0 ||
                    extraBufferCapacity > 0 ||
                    onBufferOverflow ===
                    tj.a_2.SUSPEND,
            ) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            val bufferCapacity = replay + extraBufferCapacity

            // The sum of two non-negative Ints can overflow. With replay 2147483647 and
            // extraBufferCapacity 1 it turns negative and is clamped to 2147483647.
            val bufferCapacity2 =
                if (bufferCapacity
                    < 0
                ) {
                    2147483647
                } else {
                    bufferCapacity
                }
            return uj.l1_2(
                replay,
                bufferCapacity2,
                onBufferOverflow,
            )
        }

        public fun handleUndeliveredElement(
            onUndeliveredElement: (Any?) -> Unit,
            element: Any?,
            undeliveredElementException: UndeliveredElementException?,
        ): UndeliveredElementException? {
            try {
                onUndeliveredElement(
                    element,
                )
            } catch (ex: Throwable) {
                // The first failure, or one whose cause is the same throwable as the existing
                // cause, yields a new exception wrapping ex. Any other failure is passed to e_2.q
                // together with the existing exception, which is then returned. A throw from the
                // handler never propagates from here.
                if (undeliveredElementException ==
                    null ||
                    undeliveredElementException.cause === ex
                ) {
                    return UndeliveredElementException(
                        "Exception in undelivered element handler for $element",
                        ex,
                    )
                } else {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.q(
                        undeliveredElementException,
                        ex,
                    )
                }
            }
            return undeliveredElementException
        }

        public fun buildJsonConfig(builderAction: (ek.g_2) -> Unit): ek.p_2 {
            val from = ek.c_2.d
            val builder = ek.g_2(from)
            builderAction(builder)
            // Array polymorphism is allowed only when the discriminator is still "type" and the
            // mode is still POLYMORPHIC.
            if (builder.i) {
                require(builder.j == "type") {
                    "Class discriminator should not be specified when array polymorphism is specified"
                }
                require(builder.k == ek.a_2.POLYMORPHIC) {
                    "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
                }
            }
            val prettyPrint = builder.f
            val indent = builder.g
            // A non-default indent needs prettyPrint. With prettyPrint on, "\t" is accepted and "
            // x" is rejected.
            if (!prettyPrint) {
                require(indent == "    ") {
                    "Indent should not be specified when default printing mode is used"
                }
            } else if (indent != "    ") {
                val allWhitespace =
                    indent.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }
                require(allWhitespace) {
                    "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                }
            }
            val configuration =
                ek.i_2(
                    builder.a, builder.c, builder.d, builder.e, builder.f, builder.b, builder.g, builder.h,
                    builder.i, builder.j, builder.l, builder.m, builder.n, builder.o, builder.k,
                )
            return ek.p_2(configuration, builder.p)
        }

        public fun createSource(stream: InputStream): uk.c_2 {
            return uk.c_2(stream, uk.k0_2())
        }

        public fun buffer(source: uk.h0_2): uk.c0_2 {
            return uk.c0_2(source)
        }

        public fun buffer(sink: uk.i0_2): uk.d0_2 {
            return uk.d0_2(sink)
        }

        public fun encodeJsonToStream(
            json: ek.c_2,
            stream: fk.q_2,
            serializer: KSerializer<Any?>,
            value: Any?,
        ) {
            val mode = fk.e0_2.OBJ
            val modeReuseCache = arrayOfNulls<ek.o_2>(fk.e0_2.j.b())
            val composer: fk.h_2 =
                if (json.a.e) fk.k_2(
                    stream,
                    json,
                ) else fk.h_2(stream)
            fk.a0_2(composer, json, mode, modeReuseCache).x(serializer, value)
        }

        public fun createListSerializer(t: KSerializer<*>): dk.h0_2 {
            return dk.h0_2(s1_2.a, t, 1)
        }

        @Throws(IOException::class)
        public fun wrapAsSink(socket: Socket): uk.b_2 {
            val timeout = lk.m_2(socket)
            val sink =
                uk.b_2(socket.getOutputStream(), timeout)
            return uk.b_2(
                timeout,
                sink,
            )
        }

        @Throws(IOException::class)
        public fun wrapAsSource(socket: Socket): uk.c_2 {
            val timeout = lk.m_2(socket)
            val source =
                uk.c_2(socket.getInputStream(), timeout)
            return uk.c_2(
                timeout,
                source,
            )
        }

        public fun throwUnsupportedImage(typeLabel: String) {
            throw IllegalArgumentException(
                "Unsupported type: $typeLabel. " +
                    "If you wish to display this $typeLabel, use androidx.compose.foundation.Image.",
            )
        }

        public fun asNullable(
            serializer: KSerializer<*>,
        ): KSerializer<*> {
            // Only a serializer whose descriptor is not already nullable is wrapped, so repeated
            // calls do not nest wrappers.
            val res =
                (if (!serializer.descriptor.isNullable) e1_2(serializer) else serializer) as KSerializer<*>
            return res
        }
    }
}
