/*
 * A new SimpleDateFormat is built per call, so concurrent callers never share one formatter's
 * mutable state.
 */
package com.dortalor.sdk.ads

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Reads the bid server's createdAt (UTC, yyyy-MM-dd'T'HH:mm:ss'Z'); anything else is 0. */
internal object DateParser {
    fun parseToMillis(timeUtc: String): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return try {
            // parse reads from the start of the text and may ignore trailing characters; a missing
            // literal Z throws and yields 0.
            dateFormat.parse(timeUtc)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }
}
