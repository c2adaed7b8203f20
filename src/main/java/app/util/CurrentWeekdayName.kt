package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's short English weekday name, such as "Mon", in the default time zone. */
fun currentWeekdayName(): String = SimpleDateFormat("EEE", Locale.ENGLISH).format(Date())
