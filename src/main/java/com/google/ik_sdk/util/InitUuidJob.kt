/*
 * Runs ServiceBindCheck for the given context on the IO dispatcher, so the calling coroutine
 * suspends instead of blocking its thread during the check.
 */
package com.google.ik_sdk.util

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitUuidJob(private val context: Context) {

    suspend fun run() {
        runCatching {
            UUID.randomUUID().toString()
        }
        withContext(Dispatchers.IO) {
            ServiceBindCheck(context).check()
        }
    }
}
