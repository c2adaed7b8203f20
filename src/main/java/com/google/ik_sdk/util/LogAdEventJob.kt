/*
 * Writes one ad-event log line under the tag "ikLogs" plus the given tag. The line joins the
 * prefix and message with AdLogger's text built from the format, the placement and the provider's
 * extra text.
 */
package com.google.ik_sdk.util

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class LogAdEventJob(
    private val adFormat: String,
    private val placement: String,
    private val level: Int,
    private val tag: String,
    private val prefix: String,
    private val message: String,
    private val messageProvider: () -> String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            // If the provider throws, the extra text is empty and the line is still logged.
            val extra = runCatching { messageProvider() }.getOrElse { "" }
            val fullMessage = "${AdLogger.format(adFormat, placement, extra)}"
            // Only the DEBUG and ERROR levels print; any other level logs nothing.
            when (level) {
                Log.DEBUG -> Log.d("ikLogs$tag", "$prefix: $message $fullMessage")
                Log.ERROR -> Log.e("ikLogs$tag", "$prefix: $message $fullMessage")
            }
        }
    }
}
