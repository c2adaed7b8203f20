/*
 * Static helpers that join a prefix and a value by plain concatenation, or append to a caller's
 * StringBuilder and then show or log the result. The private constructor means no instance can be
 * made.
 */
package app.ui.core;

import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.ResultKt;

/**
 * String-building helpers shared by the SDK's log messages and the health screens: a prefix
 * joined to a value, a built text set on a view or logged under a tag.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * Java concatenation turns null into the text null, so format("id=", null) gives id=null.
     */
    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatValue(String prefix, Object value) {
        return prefix + value;
    }

    public static String withError(String prefix, Object error) {
        return prefix + error;
    }

    public static String withErrorCode(String prefix, Object errorCode) {
        return prefix + errorCode;
    }

    /**
     * Ends the range label with the end date and shows it, e.g. "Jan 1 2025 - Jan 7 2025".
     */
    public static void setRangeText(StringBuilder start, String endDate, TextView view) {
        // The caller's builder is changed in place, so a second call appends the end date again.
        start.append(endDate);
        view.setText(start.toString());
    }

    public static void setAverageText(StringBuilder label, String average, TextView view) {
        label.append(average);
        view.setText(label.toString());
    }

    public static void logRange(StringBuilder message, String endDate, String tag) {
        message.append(endDate);
        Log.d(tag, message.toString());
    }

    public static void logMessage(String message, String unit, String tag) {
        // No separator is added, so "5" and "km" log as 5km.
        Log.d(tag, message + unit);
    }

    /**
     * The first step of a coroutine body: rethrows a failed resumption, else gives the empty
     * list the body fills.
     */
    public static ArrayList toArrayList(Object result) {
        // A failed Result makes throwOnFailure throw its stored exception; otherwise a new empty
        // list is returned.
        ResultKt.throwOnFailure(result);
        return new ArrayList();
    }
}
