/*
 * Coroutine body that writes one Android log line with tag "ikLogs" plus the tag and text
 * "message: provided". Only DEBUG and ERROR levels print; any other level writes nothing. A
 * throwing provider gives empty text, e.g. "load: ".
 */
package com.google.ik_sdk.util

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class LogMessageSuspend(
    private val level: Int,
    private val tag: String,
    private val message: String,
    private val messageProvider: () -> String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val provided = try {
                messageProvider()
            } catch (t: Throwable) {
                ""
            }
            when (level) {
                Log.DEBUG -> Log.d("ikLogs$tag", "$message: $provided")
                Log.ERROR -> Log.e("ikLogs$tag", "$message: $provided")
            }
        } catch (t: Throwable) {
        }
    }
}
