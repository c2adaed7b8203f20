/*
 * Writes tagged Android log lines prefixed with the calling file, method and line number. Each
 * public method creates a Throwable to read the stack, stores the caller's frame in shared fields
 * through captureCallerInfo, then formats the line and sends it at its own priority. Because
 * logLevel is fixed at DEBUG, every method logs.
 */
package com.dortalor.sdk.ads

import android.util.Log

internal object AdLogger {
    private var fileName = ""
    private var methodName = ""
    private var lineNumber = ""
    private val logLevel = LogLevel.DEBUG
    private fun captureCallerInfo( stackTrace: Array<StackTraceElement>) {
        runCatching {
            fileName = stackTrace.getOrNull(1)?.fileName.toString()
            methodName = stackTrace.getOrNull(1)?.methodName.toString()
            lineNumber = (stackTrace.getOrNull(1)?.lineNumber ?: 0).toString()
        }
    }

    private fun formatMessage(msg: String): String {
        return "[${methodName}:${lineNumber}]$msg"
    }

    @JvmStatic
    fun logDebug(message: String) {
        val stackTrace = Throwable().stackTrace
        if (logLevel == LogLevel.DEBUG) {
            captureCallerInfo( stackTrace)
            Log.d("dortalor_ad_log", fileName + formatMessage(message))
        }
    }

    fun logError(message: String) {
        val stackTrace = Throwable().stackTrace
        if (logLevel == LogLevel.DEBUG) {
            captureCallerInfo( stackTrace)
            Log.e("dortalor_ad_log", fileName + formatMessage(message))
        }
    }

    fun logInfo(message: String) {
        val stackTrace = Throwable().stackTrace
        if (logLevel == LogLevel.DEBUG) {
            captureCallerInfo( stackTrace)
            Log.i("dortalor_ad_log", fileName + formatMessage(message))
        }
    }

    @JvmStatic
    fun logVerbose(message: String) {
        val stackTrace = Throwable().stackTrace
        if (logLevel == LogLevel.DEBUG) {
            captureCallerInfo(stackTrace)
            Log.v("dortalor_ad_log", fileName + formatMessage(message))
        }
    }

    fun logWarning(message: String) {
        val stackTrace = Throwable().stackTrace
        if (logLevel == LogLevel.DEBUG) {
            captureCallerInfo( stackTrace)
            Log.w("dortalor_ad_log", fileName + formatMessage(message))
        }
    }
}
