/*
 * Sends SDK messages to Android's Log. log, logDebug, debug and logMessage all write with Log.d,
 * info and logInfo write with Log.i, and logError writes with Log.e. Every call runs its message
 * lambda, since no level check comes first.
 */
package com.google.ik_sdk.util

import android.util.Log

/**
 * The SDK's log. Each message is a function, so its text is only built when it is written.
 */
object AdLogger {
    @JvmStatic
    fun log(tag: String, message: () -> Any?) {
        // message() runs here, and a null result prints as the word null.
        Log.d(tag, message().toString())
    }

    /**
     * logDebug, debug and logMessage are plain aliases of log.
     */
    @JvmStatic
    fun logDebug(tag: String, message: () -> Any?) = log(tag, message)

    @JvmStatic
    fun debug(tag: String, message: () -> Any?) = log(tag, message)

    @JvmStatic
    fun logMessage(tag: String, message: () -> Any?) = log(tag, message)

    @JvmStatic
    fun info(tag: String, message: () -> Any?) {
        Log.i(tag, message().toString())
    }

    @JvmStatic
    fun logInfo(tag: String, message: () -> Any?) = info(tag, message)

    /** The ad's format and placement ahead of the message's own text. */
    @JvmStatic
    fun format(adFormat: String, placement: String, extra: String): String = "$adFormat $placement $extra"

    @JvmStatic
    fun logError(tag: String, message: () -> Any?) {
        Log.e(tag, message().toString())
    }
}
