/*
 * Groups static helpers with no shared state. Integer-to-name tables return the string "null" for
 * unmapped values, while integer-to-number tables throw NullPointerException instead. There are
 * also small StringBuilder and span helpers, and guards that throw on zero or null. No helper
 * calls another, so they can be used in any order. Tables that share a numbering, such as
 * positionName and positionGravity on 1..7, have to be edited together.
 */
package resource.pool

import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Window

import androidx.fragment.app.Fragment

import app.runtime.GetFirstAdContinuation
import app.runtime.GetItemContinuation
import app.runtime.GetListContinuation

import com.google.protobuf.StringValue

import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.h0_2
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.common.util.Log

import java.util.HashMap
import java.util.UUID

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.n_2

import logging.Logger

import resolver.ViewModeResolver

abstract class WindowUtils {
    companion object {
        @JvmStatic
        fun positionName(value: Int): String = when (value) {
            // Positions run 1..7 in the same order positionGravity uses; any other value,
            // including 0, yields the string "null" rather than a null reference.
            1 -> "TopLeft"
            2 -> "TopCenter"
            3 -> "TopRight"
            4 -> "Center"
            5 -> "BottomLeft"
            6 -> "BottomCenter"
            7 -> "BottomRight"
            else -> "null"
        }

        @JvmStatic
        fun layerTypeName(value: Int): String = when (value) {
            1 -> "PRE_COMP"
            2 -> "SOLID"
            3 -> "IMAGE"
            4 -> "NULL"
            5 -> "SHAPE"
            6 -> "TEXT"
            7 -> "UNKNOWN"
            else -> "null"
        }

        @JvmStatic
        fun jsonTokenName(value: Int): String = when (value) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }

        @JvmStatic
        fun errorCodeName(value: Int): String = when (value) {
            // Fourteen names cover values 1..14, the same count errorCodeValues passes on.
            1 -> "NO_ERROR"
            2 -> "PROTOCOL_ERROR"
            3 -> "INTERNAL_ERROR"
            4 -> "FLOW_CONTROL_ERROR"
            5 -> "SETTINGS_TIMEOUT"
            6 -> "STREAM_CLOSED"
            7 -> "FRAME_SIZE_ERROR"
            8 -> "REFUSED_STREAM"
            9 -> "CANCEL"
            10 -> "COMPRESSION_ERROR"
            11 -> "CONNECT_ERROR"
            12 -> "ENHANCE_YOUR_CALM"
            13 -> "INADEQUATE_SECURITY"
            14 -> "HTTP_1_1_REQUIRED"
            else -> "null"
        }

        @JvmStatic
        fun allValues(): IntArray {
            return ViewModeResolver.range(18)
        }

        @JvmStatic
        fun errorCodeValues(): IntArray {
            // The 14 here matches the number of names errorCodeName maps.
            return ViewModeResolver.range(14)
        }

        /** Maps a position (1..7) to its Gravity flags. */
        @JvmStatic
        fun positionGravity(value: Int): Int = when (value) {
            // Unlike positionName, an unknown position throws NullPointerException here, so
            // callers must stay within 1..7.
            1 -> 51
            2 -> 49
            3 -> 53
            4 -> 17
            5 -> 83
            6 -> 81
            7 -> 85
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun longIndex(value: Int): Long = when (value) {
            // Maps 1..5 to one less as a Long, e.g. 3 gives 2L; anything else throws
            // NullPointerException.
            1 -> 0L
            2 -> 1L
            3 -> 2L
            4 -> 3L
            5 -> 4L
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun checkedIndex(value: Int): Int = when (value) {
            // Passes 1 and 2 through unchanged and throws NullPointerException for any other
            // value, so it acts as a range check.
            1 -> 1
            2 -> 2
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun mergeStringValues(value: StringValue, other: StringValue): StringValue {
            // Starts from a copy of value and merges other over it, so fields set in other take
            // precedence; buildPartial skips the initialization check that build performs.
            return StringValue.newBuilder(value).mergeFrom(other).buildPartial()
        }

        @JvmStatic
        fun randomUuid(message: String?): String {
            val id = UUID.randomUUID().toString()
            // UUID.toString never returns null, so message is only read if this check fails, where
            // it supplies the reported expression text.
            Intrinsics.checkNotNullExpressionValue(id, message)
            return id
        }

        @JvmStatic
        fun buildFragmentMessage(prefix: String, fragment: Fragment?, suffix: String?): String {
            // StringBuilder.append turns a null fragment or suffix into the text "null", so no
            // null check is needed.
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun buildMessage(prefix: String, text: String?, end: Char): String {
            return StringBuilder(prefix).append(text).append(end).toString()
        }

        @JvmStatic
        fun finishWithInteger(builder: StringBuilder, value: Int?, end: Char): String {
            // Appends to the caller's builder, which stays changed after the call; a null value
            // appends "null".
            builder.append(value)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun finishWithList(builder: StringBuilder, list: List<*>?, suffix: String?): String {
            // As in finishWithInteger, the caller's builder is changed in place, and a null list
            // or suffix becomes "null".
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun checkNonZero(value: Int) {
            // Zero is treated as missing; the exception is handed to n_2.U with n_2's class name
            // before it is thrown.
            if (value == 0) {
                val e = NullPointerException()
                n_2.U(n_2::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            // style is the int given to StyleSpan, start and end index into builder, and flags are
            // the Spanned span flags.
            builder.setSpan(StyleSpan(style), start, end, flags)
        }

        @JvmStatic
        fun setBackgroundColor(color: Int, window: Window) {
            // Each call wraps color in a new ColorDrawable and replaces the window's background
            // with it.
            window.setBackgroundDrawable(ColorDrawable(color))
        }

        @JvmStatic
        fun checkNonZeroParameter(value: Int, name: String?) {
            if (value == 0) {
                // Same as checkNonZero, except the exception message comes from n_2.v applied to
                // name.
                val e = NullPointerException(n_2.v(name))
                n_2.U(n_2::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun putInteger(value: Int, map: HashMap<String?, Int>, key: String?) {
            // Argument order is value, map, key; an existing entry for key is overwritten, and
            // HashMap accepts a null key.
            map[key] = value
        }

        @JvmStatic
        fun setUnderlineSpan(builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            builder.setSpan(UnderlineSpan(), start, end, flags)
        }

        @JvmStatic
        fun checkContinuations(
            firstAd: GetFirstAdContinuation?,
            firstAdName: String?,
            list: GetListContinuation?,
            listName: String?,
            item: GetItemContinuation?,
            itemName: String?,
        ) {
            // Checks run in order, so the first null parameter throws NullPointerException naming
            // it and the later ones are not checked.
            Intrinsics.checkNotNullParameter(firstAd, firstAdName)
            Intrinsics.checkNotNullParameter(list, listName)
            Intrinsics.checkNotNullParameter(item, itemName)
        }

        @JvmStatic
        fun queueStateEvent(state: SimpleBasePlayer.State?, reason: Int, set: ListenerSet<Player.Listener>, eventFlag: Int) {
            // Only queues the event under eventFlag, with state and reason wrapped in h0_2;
            // listeners receive it when the set flushes its events.
            set.queueEvent(eventFlag, h0_2(state, reason))
        }

        @JvmStatic
        fun throwClassCast(value: Any?) {
            throw ClassCastException()
        }

        @JvmStatic
        fun logWithNumber(prefix: String, value: Int, tag: String?) {
            // tag goes first to Logger.log; the message is prefix followed by the decimal value,
            // e.g. "count=" and 5 give "count=5".
            Logger.log(tag, StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun warnWithSuffix(prefix: String, text: String?, tag: String?) {
            // Log.w receives prefix plus text, where a null text appears as "null".
            Log.w(tag, StringBuilder(prefix).append(text).toString())
        }

        @JvmStatic
        fun appendIntPair(builder: StringBuilder, first: Int, separator: String?, second: Int, suffix: String?) {
            // Writes into builder without returning it; for example 3, "x", 4, "" appends "3x4".
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendLong(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
            // Appends prefix, value and suffix in that order, with null strings written as "null".
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        /** Checks whether [text] has [prefix] starting [offset] characters before its end. */
        @JvmStatic
        fun regionStartsWith(text: String, offset: Int, prefix: String): Boolean {
            // The start index is text.length - offset, so "photo.png", 4, ".png" checks from index
            // 5 and returns true; an offset larger than the length gives a negative start, and
            // startsWith then returns false.
            return text.startsWith(prefix, text.length - offset)
        }

        @JvmStatic
        fun runReasonName(value: Int): String = when (value) {
            // Names three run reasons; 0 or anything above 3 returns "null".
            1 -> "INITIALIZE"
            2 -> "SWITCH_TO_SOURCE_SERVICE"
            3 -> "DECODE_DATA"
            else -> "null"
        }

        @JvmStatic
        fun stageName(value: Int): String = when (value) {
            // Stages are numbered 1..6 in order, with FINISHED last.
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }

        @JvmStatic
        fun mergeModeName(value: Int): String = when (value) {
            // Five merge modes; unmapped values give "null", as in the other name tables.
            1 -> "MERGE"
            2 -> "ADD"
            3 -> "SUBTRACT"
            4 -> "INTERSECT"
            5 -> "EXCLUDE_INTERSECTIONS"
            else -> "null"
        }
    }
}
